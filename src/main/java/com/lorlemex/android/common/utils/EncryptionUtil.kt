package com.lorlemex.android.common.utils

/**
 * Seals the LibreLinkUp credentials sent to the server and opens those the server pushes back.
 * The cipher and its key are not in this source, so both calls refuse: no credentials are
 * sealed or opened here.
 */
object EncryptionUtil {

    fun encrypt(data: UserData): String {
        throw UnsupportedOperationException("EncryptionUtil: the cipher is not part of this source")
    }

    fun decrypt(data: String): UserData {
        throw UnsupportedOperationException("EncryptionUtil: the cipher is not part of this source")
    }
}
