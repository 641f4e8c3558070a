/*
 * Gathers shared constants in one object: result and response codes, integer ids for Spanish
 * autonomous communities, diabetes and pathology type codes, relative avatar picture paths, lookup
 * tables, and per-country notices. The community ids double as the keys of HASHMAP_REGEX_TARJETA,
 * so the ids and the map must stay in step. CountryMessages pairs a country code, held as the
 * constant's name, with a notice text returned by toString. findByValue turns a code string back
 * into that constant.
 */
package com.lorlemex.android.database.model

object ConstantsConfig {
    // /////////////////////////  ACTIVITY RESULTS  //////////////////////////
    const val NO_CHANGE = 0
    // /////////////////////////  RESPONSE FORM QUESTIONS ///////////////////
    const val NOT_CONFIGURED = -1
    /**
     * The response codes run -1, -2 and -3, each distinct and below NO_CHANGE at zero, so none can
     * be mistaken for it.
     */
    const val NOT_ENOUGH_DATA = -2
    const val IGNORE_RESPONSE = -3

    /**
     * Both avatar paths are relative and share the lorlemex/avatar directory; the kept picture is
     * a PNG and the temporary one a JPEG.
     */
    const val EXTERNAL_FILE_PICTURE = "lorlemex/avatar/profile.png"

    const val EXTERNAL_TEMP_FILE_PICTURE = "lorlemex/avatar/tmp_avatar.jpg"

    //COMUNIDADES AUTONOMAS
    const val ANDALUCIA = 0
    /**
     * Ids run from 0 to 18 with no gaps and are the keys of HASHMAP_REGEX_TARJETA, so adding a
     * community also needs a matching regex entry there.
     */
    const val ARAGON = 1
    const val BALEARES = 2
    const val CANARIAS = 3
    const val CANTABRIA = 4
    const val CASTILLA_LEON = 5
    const val CASTILLA_MANCHA = 6
    const val CATALUNYA = 7
    const val VALENCIA = 8
    const val EXTREMADURA = 9
    const val GALICIA = 10
    const val MADRID = 11
    const val MURCIA = 12
    const val PAIS_VASCO = 13
    const val ASTURIAS = 14
    const val RIOJA = 15
    const val NAVARRA = 16
    const val CEUTA = 17
    const val MELILLA = 18


    //TIPOS DE DIABETES
    const val TYPE1 = 1
    /**
     * Type codes 1 to 7 are each used once but are not declared in numeric order, so compare
     * against the constants, never against position.
     */
    const val TYPE2 = 2
    const val SECONDARY = 7
    const val LADA = 4
    const val MODY = 6
    const val NOT_SURE = 5
    const val GESTATIONAL = 3

    //TIPOS DE PATOLOGIA
     const val PATOLOGY_DIABETES = 1
     /**
      * The pathology codes also exist as Strings in PADECIMIENTO_DYABETES and ENFERMEDAD_HTA
      * below, with the same values 1 and 2, so a change must be made in both places.
      */
     const val PATOLOGY_HYPERTENSE = 2

    const val PADECIMIENTO_DYABETES = "1"
    const val ENFERMEDAD_HTA = "2"

     /**
      * Maps each community id, written as a literal mirroring the constants above, to a
      * card-number pattern. Most patterns are anchored only at the start, so trailing text passes
      * or fails depending on whether the whole string must match; Madrid and Galicia end in $.
      * Example: Aragon accepts AR123456789B, which is AR plus nine digits plus one capital letter,
      * and Madrid accepts ABCD123456789012 or 0123456789.
      */
     val HASHMAP_REGEX_TARJETA = hashMapOf<Int,String>(
        //Andalucía
        0 to "^AN([0-9]{10}|[0-9]{12})",
        //Aragon
        1 to  "^AR[0-9]{9}[A-Z]",
        //Baleares
        2 to  "^[0-9]{11}",
        //Canarias
        3 to  "^[A-Z]{4}[0-9]{12}",
        //Cantabria
        4 to  "^([A-Z]{3}|[A-Z]{4})[0-9]{12}",
        //Castilla_Leon
        5 to  "^([A-Z]{4}[0-9]{10})|(CYL[0-9]{10})",
        //Castilla la Mancha
        6 to  "^[A-Z]{4}[0-9]{12}",
        //Cataluna
        7 to  "^[A-Z]{4}[0-9]{10}",
        //Valencia
        8 to  "^[0-9]{8}",
        //Extremadura
        9 to  "^([A-Z]{4}[0-9]{12})|(CAEX[0-9]{10})",
        //Galicia
        10 to  "^\\d{2,9}$",
        //Madrid
        11 to  "^([A-Za-z]{4}[0-9]{12})$|^([0-9]{10})$",
        //Murcia
        12 to  "^[A-Z]{4}[0-9]{12}",
        //Pais Vasco
        13 to  "^[0-9]{7}",
        //Asturias
        14 to  "^[A-Z]{4}[0-9]{12}",
        //La Rioja
        15 to  "^[A-Z]{4}[0-9]{12}",
        //Navarra
        16 to  "^[0-9]{8}",
        //Ceuta
        17 to  "^[A-Z]{4}[0-9]{12}",
        //Melilla
        18 to  "^[A-Z]{4}[0-9]{12}")

    /**
     * linkedMapOf keeps insertion order, so iterating yields the 000000 placeholder entry first
     * and then the codes in the order listed.
     */
    val HASHMAP_GALLICIA = linkedMapOf<String,String>( "000000" to "No especificado",
        "150011" to "C.H.U. A CORUÑA",
        "150130" to "C.H.U. DE FERROL",
        "150200" to "C.H.U. DE SANTIAGO",
        "150336" to "H.PUBLICO DA BARBANZA",
        "150341" to "H.PUBLICO VIRXE DA XUNQUEIRA",
        "270018" to "C.H.U. DE LUGO",
        "270095" to "H.PUBLICO DA MARIÑA",
        "270109" to "H.PUBLICO DE MONFORTE",
        "320013" to "A.S. OURENSE, VERIN E O BARCO",
        "360182" to "HOSPITAL POVISA",
        "360340" to "C.H.U. DE PONTEVEDRA",
        "360353" to "H. PUBLICO DO SALNES",
        "360368" to "C.H.U. DE VIGO")

    /* Mensajes para cada idioma en funcion de la nacionalidad */
     enum class CountryMessages {
    // Each constant's name is a two-letter country code, and its toString returns a fixed notice
    // instead of the name, so printing the constant yields the text.
    BG{
        override fun toString(): String {
            return "LorleMex не е наличен на вашия език. Ако не разбирате правилно английския език, препоръчваме да не използвате приложението"
        }
    },
    CZ{
        override fun toString(): String {
            return "LorleMex není k dispozici ve vašem jazyce. Pokud nerozumíte správně anglickému jazyku, doporučujeme aplikaci nepoužívat"
        }
    },
    HR{
        override fun toString(): String {
            return "LorleMex nije dostupan na vašem jeziku. Ako ne razumijete engleski jezik ispravno, preporučamo da ne koristite aplikaciju"
        }
    },
    DK{
        override fun toString(): String {
            return "LorleMex er ikke tilgængelig på dit sprog. Hvis du ikke har en korrekt forståelse af det engelske sprog, anbefaler vi, at du ikke bruger applikationen"
        }
    },
    SK{
        override fun toString(): String {
            return "LorleMex nie je k dispozícii vo vašom jazyku. Ak správne nerozumiete anglickému jazyku, odporúčame vám aplikáciu nepoužívať"
        }

    },
    SI{
        override fun toString(): String {
            return "LorleMex ni na voljo v vašem jeziku. Če ne razumete pravilno angleškega jezika, vam priporočamo, da aplikacije ne uporabljate"
        }
    },
    EE{
        override fun toString(): String {
            return "LorleMex pole teie keeles saadaval. Kui te inglise keelest õigesti aru ei saa, soovitame rakendust mitte kasutada"
        }
    },
    FI{
        override fun toString(): String {
            return "LorleMex ei ole saatavilla kielelläsi. Jos et ymmärrä englannin kieltä oikein, suosittelemme, että et käytä sovellusta"
        }
    },
    HU{
        override fun toString(): String {
            return "A LorleMex nem érhető el az Ön nyelvén. Ha nem érti megfelelően az angol nyelvet, javasoljuk, hogy ne használja az alkalmazást"
        }
    },
    LV{
        override fun toString(): String {
            return "LorleMex nav pieejams jūsu valodā. Ja jums nav pareizas angļu valodas izpratnes, mēs iesakām lietojumprogrammu neizmantot"
        }
    },
    LT{
        override fun toString(): String {
            return "LorleMex jūsų kalba nepasiekiamas. Jei nesuprantate anglų kalbos teisingai, rekomenduojame nenaudoti programos"
        }
    },
    NL{
        override fun toString(): String {
            return "LorleMex is niet beschikbaar in uw taal. Als u de Engelse taal niet correct begrijpt, raden we u aan de applicatie niet te gebruiken"
        }
    },
    PL{
        override fun toString(): String {
            return "Usługa LorleMex nie jest dostępna w Twoim języku. Jeśli nie rozumiesz poprawnie języka angielskiego, zalecamy nie korzystać z aplikacji"
        }
    },
    RO{
        override fun toString(): String {
            return "SocialDiabetes nu este disponibil \u00een limba dvs. Dac\u0103 nu \u00een\u021belege\u021bi corect limba englez\u0103, v\u0103 recomand\u0103m s\u0103 nu utiliza\u021bi aplica\u021bia"
        }
    },
    SE{
        override fun toString(): String {
            return "LorleMex är inte tillgängligt på ditt språk. Om du inte har en korrekt förståelse av det engelska språket rekommenderar vi att du inte använder applikationen"
        }
    }



}

    /**
     * Scans every constant and compares its exact, case-sensitive name, returning null instead of
     * throwing as valueOf does. Example: PL gives CountryMessages.PL, while pl or ES gives null.
     */
    fun findByValue(value: String): CountryMessages? {
        for (m in CountryMessages.values()) {
            if (m.name == value) {
                return m
            }
        }
        // Reached only when no constant's name matched value.
        return null
    }
}
