package com.dorrivik.trip.app.base

import java.io.Serializable

/**
 * Common part of every server reply: result ("0" = ok), resultNote, and ret/info of the OkHttp replies.
 */
open class BaseModel : Serializable {
    /**
     * A field absent from the reply keeps its empty default.
     */
    var result: String = ""
    var resultNote: String = ""
    var ret: String = ""
    var info: String = ""
}
