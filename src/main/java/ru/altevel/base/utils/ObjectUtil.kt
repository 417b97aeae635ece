/*
 * Copies and converts objects with Java serialization. deepCopy writes an object to an in-memory
 * byte stream and reads it straight back, which gives an independent object graph. serialize and
 * deserialize expose the two halves separately for callers that keep the bytes.
 */
package ru.altevel.base.utils

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import ru.altevel.base.utils.extensions.timber

class ObjectUtil {
    companion object {

        /**
         * Returns null for a null input or when writing or reading fails. For example, a
         * non-Serializable field raises NotSerializableException, which is logged and swallowed.
         */
        @JvmStatic
        fun <T : Serializable> deepCopy(original: T?): T? {
            var obj: T? = null
            val byteArrayOutputStream = ByteArrayOutputStream()
            val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
            try {
                objectOutputStream.writeObject(original)
                // Closing here flushes the object stream's buffer, so toByteArray below sees the
                // whole object.
                objectOutputStream.close()
                val byteArrayInputStream = ByteArrayInputStream(byteArrayOutputStream.toByteArray())
                val objectInputStream = ObjectInputStream(byteArrayInputStream)
                try {
                    val o = objectInputStream.readObject()
                    @Suppress("UNCHECKED_CAST") obj = o as T
                } finally {
                    byteArrayInputStream.close()
                    objectInputStream.close()
                }
            } catch (ex: IOException) {
                timber().e(ex)
            } catch (ex: ClassNotFoundException) {
                timber().e(ex)
            } finally {
                byteArrayOutputStream.close()
                objectOutputStream.close()
            }
            return obj
        }

        @Throws(IOException::class)
        fun serialize(obj: Any?): ByteArray {
            val out = ByteArrayOutputStream()
            val os = ObjectOutputStream(out)
            os.writeObject(obj)
            return out.toByteArray()
        }

        /**
         * Reads one object back from bytes made by serialize, and failures propagate to the
         * caller.
         */
        @Throws(IOException::class, ClassNotFoundException::class)
        fun deserialize(bytes: ByteArray): Any {
            val `in` = ByteArrayInputStream(bytes)
            val os = ObjectInputStream(`in`)
            return os.readObject()
        }
    }
}
