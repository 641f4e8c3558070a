/*
 * Gson data holder for a person's bank account details. Each field is mapped from a JSON key
 * identical to its name, and the plain getters and setters do no validation.
 */
package com.obveria.trainingsdk.legacy.api.model;

import com.google.gson.annotations.SerializedName;

public class BankingDetails {

    /**
     * Only contractPersonId is numeric. Every account identifier below is a String, so a code with
     * leading zeros keeps its exact text.
     */
    @SerializedName("contractPersonId")
    private int contractPersonId;
    @SerializedName("bankId")
    private String bankId;
    @SerializedName("bankSortCode")
    private String bankSortCode;
    @SerializedName("checkDigit")
    private String checkDigit;
    @SerializedName("accountNumber")
    private String accountNumber;
    @SerializedName("bankCode")
    private String bankCode;
    /**
     * The boolean field keeps its is prefix, so the accessors are isBankingDetailsVisible and
     * setBankingDetailsVisible. The annotation keeps the JSON key independent of that naming.
     */
    @SerializedName("isBankingDetailsVisible")
    private boolean isBankingDetailsVisible;
    @SerializedName("bankBranchCode")
    private String bankBranchCode;
    @SerializedName("bankAccountTypeCode")
    private String bankAccountTypeCode;
    /**
     * No format check is applied to the iban or any other field, and a missing key leaves null.
     */
    @SerializedName("iban")
    private String iban;

    public int getContractPersonId() {
        return contractPersonId;
    }

    public void setContractPersonId(int contractPersonId) {
        this.contractPersonId = contractPersonId;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getBankSortCode() {
        return bankSortCode;
    }

    public void setBankSortCode(String bankSortCode) {
        this.bankSortCode = bankSortCode;
    }

    public String getCheckDigit() {
        return checkDigit;
    }

    public void setCheckDigit(String checkDigit) {
        this.checkDigit = checkDigit;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public boolean isBankingDetailsVisible() {
        return isBankingDetailsVisible;
    }

    /**
     * Assigns without this because the parameter name differs from the field name.
     */
    public void setBankingDetailsVisible(boolean bankingDetailsVisible) {
        isBankingDetailsVisible = bankingDetailsVisible;
    }

    public String getBankBranchCode() {
        return bankBranchCode;
    }

    public void setBankBranchCode(String bankBranchCode) {
        this.bankBranchCode = bankBranchCode;
    }

    public String getBankAccountTypeCode() {
        return bankAccountTypeCode;
    }

    public void setBankAccountTypeCode(String bankAccountTypeCode) {
        this.bankAccountTypeCode = bankAccountTypeCode;
    }

    public String getIban() {
        return iban;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }
}
