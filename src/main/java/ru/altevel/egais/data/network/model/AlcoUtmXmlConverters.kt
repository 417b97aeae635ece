/*
 * Serializes an AlcoUtmCheque to an XML string that starts with a UTF-8 declaration, through one
 * shared Persister whose matcher turns price, volume and date wrappers into text.
 */
package ru.altevel.egais.data.network.model

import java.io.StringWriter
import org.simpleframework.xml.core.Persister
import org.simpleframework.xml.stream.Format
import org.simpleframework.xml.transform.RegistryMatcher

private val XML_UTF_8_FORMAT = Format("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>")

/**
 * These bindings let the wrapper types be written as attribute values.
 */
private val egaisTransformers = RegistryMatcher().apply {
    bind(AlcoEgaisPrice::class.java, AlcoEgaisPrice.AlcoEgaisPriceTransform::class.java)
    bind(AlcoEgaisVolume::class.java, AlcoEgaisVolume.AlcoEgaisVolumeTransform::class.java)
    bind(AlcoEgaisDate::class.java, AlcoEgaisDate.AlcoEgaisDateTransform::class.java)
}

private val serializer = Persister(egaisTransformers, XML_UTF_8_FORMAT)

/**
 * Any error from Persister.write reaches the caller unchanged.
 */
@Throws(Exception::class)
fun AlcoUtmCheque.toAlcoUtmXml(): String {
    val writer = StringWriter()
    serializer.write(this, writer)
    return writer.toString()
}
