/*
 * Mutable data holder pairing an integer id with a name.
 */
package com.soldavan.android.common.data.remote.http.bean

data class Data(var id: Int, var name: String)
