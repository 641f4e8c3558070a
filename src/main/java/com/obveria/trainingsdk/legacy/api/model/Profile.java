/*
 * Holds one user's profile as Gson maps it from and to JSON, with each field tied to its JSON key
 * by @SerializedName. Most members are plain getters and setters over those fields. Only two
 * methods derive anything: getBirthdate trims the stored birthdate, and calculateIMC computes a
 * body-mass index from height and weight, substituting fixed values when either is missing.
 */
package com.obveria.trainingsdk.legacy.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The JSON key in each annotation, not the Java field name, decides what Gson reads and writes, so
 * renaming a field is harmless but editing an annotation string changes the wire format.
 */
public class Profile {

    @SerializedName("id")
    private Long id;

    @SerializedName("external_id")
    private String externalId;

    @SerializedName("codigo_postal")
    private String postalCode;

    @SerializedName("lugar_entrenamiento")
    private Integer workoutPlace;

    @SerializedName("nombre")
    private String name;

    @SerializedName("apellidos")
    private String lastName;

    /**
     * A primitive float, so a response without this key leaves 0 rather than null; calculateIMC
     * treats 0 or less as missing and uses 170 instead.
     */
    @SerializedName("altura")
    private float height;

    @SerializedName("app_email")
    private String appEmail;

    @SerializedName("telefono")
    private String phone;

    @SerializedName("sexo")
    private String gender;

    @SerializedName("experiencia")
    private Integer experience;

    /**
     * Also a primitive float that defaults to 0 when the key is absent; calculateIMC replaces 0 or
     * less with 80.
     */
    @SerializedName("peso")
    private float weight;

    /**
     * Kept exactly as received; getBirthdate returns only its leading part.
     */
    @SerializedName("fecha_nacimiento")
    private String birthdate;

    @SerializedName("objetivo")
    private Long goal;

    @SerializedName("nivel")
    private Integer level;

    @SerializedName("fc_reposo")
    private Integer fcRepose;

    @SerializedName("duracion_sesion")
    private Integer workoutTime;

    @SerializedName("chat")
    private String chat;

    @SerializedName("foto")
    private String photo;

    @SerializedName("wefitter")
    private String wefitter;

    /**
     * Boolean wrappers such as this one stay null when the key is absent, so callers that unbox
     * the getter result must check for null first.
     */
    @SerializedName("mensajeria")
    private Boolean messenger;

    @SerializedName("ritmos_aerobicos")
    private AerobicRhythms aerobicRhythms;

    @SerializedName("pathologies")
    private String pathologies;

    @SerializedName("matherials")
    private String materials;

    @SerializedName("NumeroSS")
    private String numberSS;

    @SerializedName("personalizado")
    private Boolean customer;

    @SerializedName("sistema_unidades")
    private Integer unitSystem;

    @SerializedName("dias")
    private String days;

    @SerializedName("lopd")
    private Integer lopd;

    @SerializedName("goalDay")
    private String goalDay;

    /**
     * goalPace and difficultyExercises are primitive ints, so a missing key reads as 0 and cannot
     * be told apart from an explicit 0, unlike the Integer fields, which stay null.
     */
    @SerializedName("goalPace")
    private int goalPace;

    @SerializedName("dificultad_ejercicios")
    private int difficultyExercises;

    @SerializedName("codigo_acceso")
    private  String accessCode;

    @SerializedName("registrationDate")
    private  String registrationDate;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public String getAppEmail() {
        return appEmail;
    }

    /**
     * Writes the same appEmail field as setAppEmail further down; the two setters are
     * interchangeable.
     */
    public void setAppemail(String appEmail) {
        this.appEmail = appEmail;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthdate() {
        // Splits on "T" and keeps the first piece, so a value of the form dateTtime yields only
        // the date part, and a value without any "T" comes back unchanged. A null birthdate throws
        // NullPointerException here.
        return birthdate.split("T")[0];
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public Integer getWorkoutPlace() {
        return workoutPlace;
    }

    public void setWorkoutPlace(Integer workoutPlace) {
        this.workoutPlace = workoutPlace;
    }

    public Integer getExperience() {
        return experience;
    }

    public void setExperience(Integer experience) {
        this.experience = experience;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Boolean getMessenger() {
        return messenger;
    }

    public void setMessenger(Boolean messenger) {
        this.messenger = messenger;
    }

    public Integer getFcRepose() {
        return fcRepose;
    }

    public void setFcRepose(Integer fcRepose) {
        this.fcRepose = fcRepose;
    }

    public Integer getWorkoutTime() {
        return workoutTime;
    }

    public void setWorkoutTime(Integer workoutTime) {
        this.workoutTime = workoutTime;
    }

    public Long getGoal() {
        return goal;
    }

    public void setGoal(Long goal) {
        this.goal = goal;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public String getChat() {
        return chat;
    }

    public void setChat(String chat) {
        this.chat = chat;
    }

    public String getWefitter() {
        return wefitter;
    }

    public void setWefitter(String wefitter) {
        this.wefitter = wefitter;
    }

    public String getPathologies() {
        return pathologies;
    }

    public void setPathologies(String pathologies) {
        this.pathologies = pathologies;
    }

    public String getMaterials() {
        return materials;
    }

    public void setMaterials(String materials) {
        this.materials = materials;
    }

    public String getNumberSS() {
        return numberSS;
    }

    public void setNumberSS(String numberSS) {
        this.numberSS = numberSS;
    }

    public AerobicRhythms getAerobicRhythms() {
        return aerobicRhythms;
    }

    public void setAerobicRhythms(AerobicRhythms aerobicRhythms) {
        this.aerobicRhythms = aerobicRhythms;
    }

    public Boolean getCustomer() {
        return customer;
    }

    public void setCustomer(Boolean customer) {
        this.customer = customer;
    }

    public Integer getUnitSystem() {
        return unitSystem;
    }

    public void setUnitSystem(Integer unitSystem) {
        this.unitSystem = unitSystem;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public Integer getLopd() {
        return lopd;
    }

    public void setLopd(Integer lopd) {
        this.lopd = lopd;
    }

    public String getGoalDay() {
        return goalDay;
    }

    public void setGoalDay(String goalDay) {
        this.goalDay = goalDay;
    }

    public int getGoalPace() {
        return goalPace;
    }

    public void setGoalPace(int goalPace) {
        this.goalPace = goalPace;
    }

    public String getAccessCode() {
        return accessCode;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

    public int getDifficultyExercises() {
        return difficultyExercises;
    }

    public void setDifficultyExercises(int difficultyExercises) {
        this.difficultyExercises = difficultyExercises;
    }

    /**
     * Declared after the accessors but mapped by Gson like every other field; field order has no
     * effect on parsing.
     */
    @SerializedName("wefitter2ProfileId")
    private String wefitter2ProfileId;

    @SerializedName("wefitter2Token")
    private String wefitter2Token;

    @SerializedName("app")
    private String app;



    /**
     * getClasses returns this same list object, not a copy, so callers that modify it change the
     * profile's state.
     */
    @SerializedName("clases")
    private List<Long> classes;

    public void setAppEmail(String appEmail) {
        this.appEmail = appEmail;
    }

    public String getWefitter2ProfileId() {
        return wefitter2ProfileId;
    }

    public void setWefitter2ProfileId(String wefitter2ProfileId) {
        this.wefitter2ProfileId = wefitter2ProfileId;
    }

    public String getWefitter2Token() {
        return wefitter2Token;
    }

    public void setWefitter2Token(String wefitter2Token) {
        this.wefitter2Token = wefitter2Token;
    }

    @SerializedName("email")
    private String email;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    /**
     * There is no setter for exerciseLevel; the value can only come from the "exerciseLevel" key
     * when Gson fills the object.
     */
    public Integer getExerciseLevel() {
        return exerciseLevel;
    }

    @SerializedName("exerciseLevel")
    private Integer exerciseLevel;

    public List<Long> getClasses() {
        return classes;
    }

    public void setClasses(List<Long> classes) {
        this.classes = classes;
    }

    /**
     * Returns weight divided by the square of height in metres, with height read in centimetres.
     * For example, height 180 and weight 81 give 1.8 × 1.8 = 3.24, and 81 / 3.24 = 25.0. With both
     * values unset the defaults give 80 / 2.89 ≈ 27.68.
     */
    public double calculateIMC(){

        double bmi = 0;
        double miheight = this.height;
        double miweight = this.weight;
        // Replacing a non-positive height keeps the divisor computed below above zero, so the
        // method never divides by zero and never returns infinity or NaN.
        if(miheight <= 0)
            miheight = 170;
        if(miweight <=0 )
            miweight = 80;
        // Dividing by 100 converts centimetres to metres before squaring. For example, 170 becomes
        // 1.7, and 1.7 squared is 2.89.
        double height2 = (miheight/100) * (miheight/100);
        bmi = (miweight / height2);
        return bmi;
    }




}
