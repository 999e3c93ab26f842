/*
 * Exposes one shared no-op collector for callers that need a collector.
 */
package app.serialization.modules

public val noOpCollector: NoOpSerializersModuleCollector = NoOpSerializersModuleCollector()
