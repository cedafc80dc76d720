package com.anchorfree.eliteapi.exceptions

import api.ApiRequest
import java.io.IOException

/**
 * Connection broken, timeout, no internet, etc ...
 */
public class IOEliteRequestException(
    request: ApiRequest,
    e: IOException,
) : RequestException(request, e)
