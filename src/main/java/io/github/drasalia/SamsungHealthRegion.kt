package io.github.drasalia

/** Countries Samsung Health can be set to through the `shealth_country` preference. */
object SamsungHealthRegion {
    /** Entries are ISO 3166 region codes; the first is used when none or an unknown one is stored. */
    enum class Country {
        US, GB, DE, FR, IT, ES, NL, SE, KR, AU, CA, BR, IN;

        companion object {
            fun from(code: String?): Country = entries.firstOrNull { it.name == code?.uppercase() } ?: US
        }
    }
}
