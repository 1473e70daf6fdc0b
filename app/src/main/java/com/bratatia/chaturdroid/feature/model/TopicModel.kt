/*
 * Holds one topic's id, tag, dates and supported languages. As a data class, its equals, hashCode
 * and copy cover all five constructor fields.
 */
package com.bratatia.chaturdroid.feature.model

data class TopicModel(
    val id: String,
    val tag: String,
    val dateCreated: String,
    val dateLastModified: String,
    var supportedLangs: List<String> = listOf()
) {

    /**
     * Replaces the generated data-class toString with this hand-built format.
     */
    override fun toString(): String {
        return "TopicModel{" +
                "id='" + id + '\''.toString() +
                ", tag='" + tag + '\''.toString() +
                ", dateCreated='" + dateCreated + '\''.toString() +
                ", dateLastModified='" + dateLastModified + '\''.toString() +
                ", supportedLangs='" + supportedLangs + '\''.toString() +
                '}'.toString()
    }
}
