/*
 * Exception carrying optional, mutable upload parameters and monitor context, both null by
 * default.
 */
package com.torsavex.awesome.file.upload2

import com.torsavex.awesome.file.upload2.model.MonitorContext
import com.torsavex.awesome.file.upload2.model.UploadParamsV2

class MonitorException(
        var params: UploadParamsV2? = null,
        var uploadContext: MonitorContext? = null
) : Exception()
