/*
 * Encrypts protobuf requests, posts them through the lower network client and turns the replies
 * into typed results as RxJava streams. Each post takes a new encryption spec from the cipher and
 * gets the URL for that spec from buildUrl. It then chains mapper, notifier, decoder and logger
 * objects in a fixed order, each handed this client. Interceptors and attempt listeners live in
 * two mutable lists shared by every call on the instance.
 */
package api2

import timber.log.Timber
import api.converter.ByteResponseConverter
import api.converter.EmptyResponseConverter
import api.converter.ResponseConverter
import api.toOkHttpBody
import app.crypto.CipherTransform
import app.crypto.EncryptionSpec
import app.elite2.EliteStatusChecker
import com.google.protobuf.MessageLite
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.io.ByteArrayOutputStream
import okhttp3.MediaType
import okhttp3.Response

/**
 * Posts protobuf requests encrypted with a fresh IV per request through the network layer.
 */
class ApiClient(
        private val networkLayer: api.ApiClient,
        private val cipherTransformer: CipherTransform,
        private val buildUrl: (reason: EncryptionSpec) -> Single<String>,
        private val logTag: String,
        private val contentTypeToConverterMap: Map<String, ResponseConverter>
) {
    /**
     * Run in the order added, once per doRequest, before the body is encrypted; nothing here
     * removes them.
     */
    private val protobufRequestInterceptors = mutableListOf<ProtobufRequestInterceptor>()
    /**
     * Duplicates are allowed, and getRequestAttemptListeners hands out this same list.
     */
    private val requestAttemptListeners = mutableListOf<ApiResponseListener>()

    /**
     * The reply is decoded by an EmptyResponseConverter built from the status checker, and
     * ignoreElement drops the decoded value so only completion or error remains.
     */
    fun post(
            method: String,
            message: MessageLite,
            defaultErrorChecker: EliteStatusChecker<ByteArray>,
            reason: String
    ): Completable =
            post<Any>(
                    method,
                    message,
                    EmptyResponseConverter(defaultErrorChecker),
                    reason = reason
            ).ignoreElement()

    /**
     * The spec and the default attempt id are made when post is called, not on subscribe, so
     * resubscribing the returned Single, as a retry would, reuses both.
     */
    fun <T : Any> post(
            method: String,
            request: MessageLite,
            responseConverter: ByteResponseConverter<T>,
            attemptId: String = RequestAttempts.generateAttemptId(),
            reason: String = ""
    ): Single<T> = cipherTransformer.newIV().run {
        // Inside run, this is the spec and this@ApiClient the client. The notifiers sit before the
        // decoding map, so decoder failures reach the error logger but not the error notifier.
        buildUrl(this)
                .map(
                        UrlRequestMapper(
                                this@ApiClient,
                                request,
                                method,
                                this,
                                attemptId,
                                reason
                        )
                )
                .doOnSuccess(ResponseListenerNotifier(this@ApiClient, method))
                .doOnError(ErrorListenerNotifier(this@ApiClient, method))
                .map(ResponseDecoder(this@ApiClient, method, responseConverter, this))
                .doOnError(ErrorLogger(this@ApiClient, method, request))
    }

    /**
     * The form the per-call requests use: a fresh tracking attempt id unless one is given, and no
     * reason.
     */
    fun <T : Any> postWithDefaults(
            path: String,
            request: MessageLite,
            converter: ByteResponseConverter<T>,
            trackingAttemptId: String = RequestAttempts.generateAttemptId()
    ): Single<T> = post(path, request, converter, trackingAttemptId)

    /**
     * Gives other classes in the module access to the private doRequest.
     */
    internal fun doRequestUnchecked(url: String, request: MessageLite, method: String, iv: EncryptionSpec, attemptId: String, baseUrl: String): Response =
            doRequest(url, request, method, iv, attemptId, baseUrl)

    private fun doRequest(url: String, request: MessageLite, method: String, specs: EncryptionSpec, attemptId: String, baseUrl: String): Response {
        protobufRequestInterceptors.forEach {
            it.modifyRequest()
        }

        val outputStream = ByteArrayOutputStream()

        // Encrypt the serialized request with the IV of this attempt
        with(cipherTransformer.applyEncryption(outputStream, specs)) {
            write(request.toByteArray())
            flush()
            // The buffer is read only after close, so anything the wrapping stream writes on close
            // is part of the body.
            close()
        }

        val byteArray = outputStream.toByteArray()
        val body = byteArray.toOkHttpBody()

        // Only the request type is logged, the body may hold credentials or card data
        Timber.tag(logTag).v("REQUEST \n URL $url \n METHOD: $method \n BODY: ${request.javaClass.simpleName}")

        // Returns the Response straight from postRequest, so this call waits for it on the calling
        // thread.
        return networkLayer.postRequest(url, method, body, attemptId, baseUrl)
    }

    /**
     * Looks up by subtype only: application/json is keyed as json, and a null type or unknown
     * subtype gives null.
     */
    fun findConverter(type: MediaType?): ResponseConverter? = type?.subtype?.let {
        contentTypeToConverterMap[it]
    }

    internal fun getCipherTransformer() = cipherTransformer

    internal fun getLogTag() = logTag

    internal fun getRequestAttemptListeners() = requestAttemptListeners

    internal fun addInterceptor(interceptor: ProtobufRequestInterceptor) {
        protobufRequestInterceptors.add(interceptor)
    }

    fun addRequestAttemptListener(listener: ApiResponseListener) {
        requestAttemptListeners.add(listener)
    }

    /**
     * Removes only the first matching entry if the listener was added twice.
     */
    fun removeRequestAttemptListener(listener: ApiResponseListener) {
        requestAttemptListeners.remove(listener)
    }
}
