/*
 * Registers a JCA provider named "AndroidKeyStore" that offers a KeyStore type and an AES
 * KeyGenerator, both backed by one shared map from alias to key. A key enters the map when the
 * generator makes it under the alias of its KeyGenParameterSpec, or when setKeyEntry stores it.
 * The store reads, lists and deletes entries in that same map. install must run before the app
 * first asks for the provider. Keys stay in the map across tests in the same JVM unless they are
 * deleted.
 */
package com.lorlemex.android.testing

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * The Android Keystore is not there under Robolectric: this in-memory "AndroidKeyStore" provider
 * keeps the AES keys the app generates (the master key of its encrypted preferences), for tests.
 */
object FakeAndroidKeyStore {

    /**
     * A concurrent map, shared by Store and AesGenerator, which may be used from different
     * threads.
     */
    private val keys = ConcurrentHashMap<String, Key>()

    fun install() {
        // Makes install idempotent: a second call leaves the first provider in place.
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(KeystoreProvider())
        }
    }

    /**
     * Each entry maps a service type and algorithm to a class name; JCA creates that class by
     * reflection, so it needs a public no-argument constructor.
     */
    class KeystoreProvider : Provider("AndroidKeyStore", 1.0, "in-memory Android Keystore for tests") {
        init {
            put("KeyStore.AndroidKeyStore", Store::class.java.name)
            put("KeyGenerator.AES", AesGenerator::class.java.name)
        }
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        /**
         * Only secret keys are kept, so there are no certificates.
         */
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * Gives the time of the call, not the time the key was stored.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) {
            keys[alias] = key
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        /**
         * Enumerates a snapshot of the aliases, so later changes to the map do not affect it.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Nothing is persisted, so load(null) and store calls succeed and do nothing.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    class AesGenerator : KeyGeneratorSpi() {
        /**
         * Set by init with parameters; generating a key without it throws on the !! below.
         */
        private var spec: KeyGenParameterSpec? = null

        override fun engineInit(random: SecureRandom?) {}
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            spec = params as KeyGenParameterSpec
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) {}

        override fun engineGenerateKey(): SecretKey {
            val spec = spec!!
            // Names SunJCE so the request does not resolve to this provider's own AES generator.
            val generator = KeyGenerator.getInstance("AES", "SunJCE")
            generator.init(spec.keySize)
            val key = generator.generateKey()
            // Stored under the spec's alias, so a later getKey with that alias returns this key.
            keys[spec.keystoreAlias] = key
            return key
        }
    }
}
