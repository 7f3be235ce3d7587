// Stand-in for Flutter's message codecs. The standard one writes null, booleans, whole numbers (read
// back as Long), doubles, strings and lists; a subclass adds its own types.
package io.flutter.plugin.common

import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.nio.ByteBuffer

interface MessageCodec<T> {
    fun encodeMessage(message: T?): ByteBuffer?

    fun decodeMessage(message: ByteBuffer?): T?
}

open class StandardMessageCodec : MessageCodec<Any?> {
    override fun encodeMessage(message: Any?): ByteBuffer? {
        if (message == null) return null
        val bytes = ByteArrayOutputStream()
        writeValue(DataOutputStream(bytes), message)
        return ByteBuffer.wrap(bytes.toByteArray())
    }

    override fun decodeMessage(message: ByteBuffer?): Any? {
        if (message == null) return null
        val bytes = ByteArray(message.remaining()).also { message.duplicate().get(it) }
        return readValue(DataInputStream(bytes.inputStream()))
    }

    open fun writeValue(out: DataOutputStream, value: Any?) {
        when (value) {
            null -> out.writeByte(0)
            is Boolean -> out.writeByte(if (value) 1 else 2)
            is Int, is Long -> out.apply { writeByte(3) }.writeLong((value as Number).toLong())
            is Double -> out.apply { writeByte(4) }.writeDouble(value)
            is String -> out.apply { writeByte(5) }.writeUTF(value)
            is List<*> -> {
                out.writeByte(6)
                out.writeInt(value.size)
                value.forEach { writeValue(out, it) }
            }
            else -> throw IllegalArgumentException("Unsupported value: $value")
        }
    }

    fun readValue(input: DataInputStream): Any? = readValueOfType(input.readUnsignedByte(), input)

    open fun readValueOfType(type: Int, input: DataInputStream): Any? = when (type) {
        0 -> null
        1 -> true
        2 -> false
        3 -> input.readLong()
        4 -> input.readDouble()
        5 -> input.readUTF()
        6 -> List(input.readInt()) { readValue(input) }
        else -> throw IllegalArgumentException("Message corrupted: type $type")
    }
}
