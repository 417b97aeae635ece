package ru.altevel.base.data.mqtt.model

abstract class BaseRequest {

    /**
     * Keyword for backend
     */
    abstract val mqttTopicKeyword: String

    /**
     * Topics that present a specific event
     */
    abstract val mqttTopics: List<MqttTopic>?

    /**
     * Type of specific event for determining Mqtt topic
     */
    abstract val topicType: TopicType

    protected class Builder() {
        /**
         * Builder for creating request
         */
        private val requestBuilder: StringBuilder = StringBuilder()

        /**
         * Header
         * Example:
         * action: {...}
         * version: 1
         * kind: command
         */
        fun addHeader(header: String): Builder {
            requestBuilder.append(header)
                .append('\n')

            return this
        }

        /**
         * Body line in the form key:value
         */
        fun addBody(key: String, value: String): Builder {
            // Key and value are written unescaped, so a colon or newline inside them changes the
            // lines.
            requestBuilder.append(key)
                .append(DELIMITER_DOTS)
                .append(value)
                .append('\n')

            return this
        }

        fun build(): String = addTerminate()
            .toString()

        private fun addTerminate(): StringBuilder = requestBuilder
            .append('\n')
            .append(TERMINATE_MESSAGE_SYMBOL)
    }
}

private const val DELIMITER_DOTS = ":"
private const val TERMINATE_MESSAGE_SYMBOL = "\u0000"
