/*
 * A serializable name and radius pair.
 */
package com.bridetro.operate.data

import java.io.Serializable

data class StarTagData(var name: String, var radius: Double) : Serializable
