/*
 * Builds Android implementations of the shared core model interfaces by reflection. Both factory
 * methods derive the implementation class name from the interface's package and simple name, load
 * it with Class.forName, and turn a missing class into AssertionError; enums are matched by
 * constant name, other types are built through their no-argument constructor.
 */
package com.talmenex.stats.android.platform

import com.talmenex.stats.model.CoreEnum
import com.talmenex.stats.platform.CoreObjectFactory

object ObjectFactory : CoreObjectFactory {
    /**
     * Example: com.talmenex.stats.model.CoreLesson maps to
     * com.talmenex.stats.android.model.Lesson. Offset 18 is the length of
     * "com.talmenex.stats".
     */
    private fun resolveImplementationName(interfaceClass: Class<*>): String = when {
        !interfaceClass.isInterface -> throw IllegalArgumentException("${interfaceClass.name} is not an interface")
        (!interfaceClass.name.startsWith("com.talmenex.stats.model.")) || (!interfaceClass.simpleName.startsWith("Core")) -> {
            throw IllegalArgumentException("${interfaceClass.name} is not a core model type")
        }
        else -> {
            // Replace the "com.talmenex.stats" prefix with the Android package
            val baseName = "com.talmenex.stats.android" + interfaceClass.`package`!!.name.substring(18)
            // Drop the "Core" prefix from the interface name
            val className = interfaceClass.simpleName.substring(4)

            "${baseName}.${className}"
        }
    }

    override fun <T : CoreEnum> createEnum(name: String, interfaceClass: Class<T>): T {
        val implementationName = resolveImplementationName(interfaceClass)

        try {
            val `class` = Class.forName(implementationName)

            // A name with no matching constant gives IllegalArgumentException rather than null.
            val constant = `class`.enumConstants.firstOrNull { (it as Enum<*>).name == name }
                    ?: throw IllegalArgumentException("No enum constant ${`class`.canonicalName}.$name")

            @Suppress("UNCHECKED_CAST")
            return constant as T
        } catch (e: ClassNotFoundException) {
            // A valid core interface whose implementation class is absent is treated as an
            // impossible state, not a caller error.
            throw AssertionError(e)
        }
    }

    override fun <T> create(interfaceClass: Class<T>): T & Any {
        val implementationName = resolveImplementationName(interfaceClass)

        try {
            val `class` = Class.forName(implementationName)

            @Suppress("UNCHECKED_CAST")
            return `class`.newInstance() as (T & Any)
        } catch (e: Exception) {
            // Reflection failures become AssertionError; anything else, such as an exception
            // thrown by the constructor, propagates unchanged.
            when (e) {
                is ClassNotFoundException, is IllegalAccessException, is InstantiationException -> throw AssertionError(e)
                else -> throw e
            }
        }
    }
}
