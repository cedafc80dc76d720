package com.anchorfree.eliteapi.exceptions

import api.ApiRequest
import okhttp3.Response

/**
 * Invalid HTTP code 404, 400, etc ...
 */
public class HttpException(request: ApiRequest, public val response: Response) :
    RequestException(request, "HttpException{response = $response}")
