/*
 * Declares a Kotlin object with no members: one shared, stateless instance.
 */
package singletons

object DefaultValue
