/*
 * Wraps the DAQ endpoints of the backend as suspend functions that each build a new request object
 * inside run, add their parameters if any, and turn the server reply into a typed HttpResult.
 * Every method keeps the same order: add values to the request, call createService, join baseUrl
 * with an ApiEndpoint path, take buildParams, make the service call that fits the request kind,
 * then read the body with converter and decode it. The decode target comes from a TypeToken
 * subclass declared just above each method, so the full generic result type is known at runtime.
 */
package app.daq.list

import app.api.endpoint.ApiEndpoint
import app.base.AppBaseHolder
import app.ext.toMap
import com.google.gson.reflect.TypeToken
import app.net.request.map.MapRequest
import app.net.request.mixed.MixedRequest
import app.net.request.query.QueryRequest
import app.net.request.simple.SimpleRequest
import com.norvivex.slm.bean.DAQBean
import com.norvivex.slm.bean.DAQDetailsBean
import com.norvivex.slm.bean.ListResult
import com.norvivex.slm.bean.PassParams
import com.norvivex.slm.bean.vo.HttpResult
import okhttp3.Response
import java.lang.reflect.GenericArrayType

class DAQManagerRepository : AppBaseHolder() {

    /**
     * Subclassing TypeToken keeps HttpResult<ListResult<DAQBean>> as a complete parameterized type
     * at runtime, which erasure would otherwise drop; reading .type on a fresh instance hands that
     * nested type to the decoder.
     */
    class GetDaqListResultType : TypeToken<HttpResult<ListResult<DAQBean>>>()

    /**
     * Passes the caller's map to addAll and posts through submit together with the request's
     * headers and params3, then decodes a paged result whose items are DAQBean. An empty map still
     * sends a request, carrying only what buildParams and the request maps already hold.
     */
    suspend fun getDAQList(
        params: HashMap<String, Any?>
    ): HttpResult<ListResult<DAQBean>> = MapRequest().run {
        addAll(params)
        val service = createService()
        /**
         * Plain string concatenation adds no separator. The join depends on how baseUrl and the
         * endpoint path are written.
         */
        val urlString = baseUrl + ApiEndpoint.POST_DAQ_LIST.path
        val gotMap = buildParams()
        val response = service.submit(urlString, gotMap, headers, params3)
        val bodyConverter = converter()
        val result = bodyConverter.toBody(response)
        val type = GetDaqListResultType().type
        // Convert the body according to the declared result type
        if (type == String::class.java) {
            result?.string() as HttpResult<ListResult<DAQBean>>
        } else if (type is GenericArrayType && type.genericComponentType == Byte::class.java && response.isSuccessful) {
            result?.bytes() as HttpResult<ListResult<DAQBean>>
        } else if (type == Response::class.java) {
            response as HttpResult<ListResult<DAQBean>>
        } else {
            // The token's type names every level of nesting, so the decoder is told that the list
            // items are DAQBean and not just an untyped list.
            bodyConverter.fromJson<HttpResult<ListResult<DAQBean>>>(result, type)
        }
    }

    /**
     * HttpResult<Any?> gives the data part no target class, so create, edit, delete, bind and
     * unbind decode their reply this way and callers get the wrapper without a typed payload.
     */
    class NewDaqResultType : TypeToken<HttpResult<Any?>>()

    /**
     * Turns the bean into a map and posts it to the create endpoint through submit, in the same
     * layout that getDAQList uses.
     */
    suspend fun newDAQ(
        bean: DAQBean?
    ): HttpResult<Any?> = MapRequest().run {
        /**
         * A null bean, or a null map from toMap, skips addAll, so the post still goes out with
         * only what the request already holds.
         */
        bean?.toMap()?.let { addAll(it) }
        val service = createService()
        val urlString = baseUrl + ApiEndpoint.POST_NEW_DAQ.path
        val gotMap = buildParams()
        val response = service.submit(urlString, gotMap, headers, params3)
        val bodyConverter = converter()
        val result = bodyConverter.toBody(response)
        val type = NewDaqResultType().type
        // Convert the body according to the declared result type
        if (type == String::class.java) {
            result?.string() as HttpResult<Any?>
        } else if (type is GenericArrayType && type.genericComponentType == Byte::class.java && response.isSuccessful) {
            result?.bytes() as HttpResult<Any?>
        } else if (type == Response::class.java) {
            response as HttpResult<Any?>
        } else {
            bodyConverter.fromJson<HttpResult<Any?>>(result, type)
        }
    }

    class EditDaqResultType : TypeToken<HttpResult<Any?>>()

    /**
     * Uses MixedRequest instead of MapRequest, so the update goes through send, fetch or
     * sendWithHeaders, with params4 as the second map, rather than through submit; the bean fields
     * are added with addAll as in newDAQ.
     */
    suspend fun editDAQ(
        bean: DAQBean?
    ): HttpResult<Any?> = MixedRequest().run {
        bean?.toMap()?.let { addAll(it) }
        val service = createService()
        val urlString = baseUrl + ApiEndpoint.PUT_EDIT_DAQ.path
        /**
         * In the call choice below, headers alone select fetch, and both maps filled select
         * sendWithHeaders. With no headers, send is used even when params4 is empty, so an edit
         * is still sent.
         */
        val gotMap = buildParams()
        // Pick the call by which of the two maps hold values
        val response = if (headers.isNotEmpty() && params4.isNotEmpty())
            /**
             * For example, with one entry in headers and nothing in params4, the first test fails,
             * the second passes, and fetch runs without params4.
             */
            service.sendWithHeaders(urlString, gotMap, params4, headers) else if (headers.isNotEmpty())
            service.fetch(urlString, gotMap, headers) else
            service.send(urlString, gotMap, params4)
        val bodyConverter = converter()
        val result = bodyConverter.toBody(response)
        val type = EditDaqResultType().type
        // Convert the body according to the declared result type
        if (type == String::class.java) {
            result?.string() as HttpResult<Any?>
        } else if (type is GenericArrayType && type.genericComponentType == Byte::class.java && response.isSuccessful) {
            result?.bytes() as HttpResult<Any?>
        } else if (type == Response::class.java) {
            response as HttpResult<Any?>
        } else {
            bodyConverter.fromJson<HttpResult<Any?>>(result, type)
        }
    }

    class DeleteDaqResultType : TypeToken<HttpResult<Any?>>()

    /**
     * Builds a QueryRequest, whose calls are deleteWithBody, deleteQuery and query, with
     * queryParams as the second map.
     */
    suspend fun deleteDAQ(
        ids: List<String?>?
    ): HttpResult<Any?> = QueryRequest().run {
        /**
         * The id list is stored in headers under "ids", not in queryParams. A null list adds
         * nothing, and then only what the maps already hold decides the call.
         */
        ids?.let { headers["ids"] = ids }
        val service = createService()
        val urlString = baseUrl + ApiEndpoint.DELETE_DAQ.path
        val gotMap = buildParams()
        // Pick the call by which of the two maps hold values
        val response = if (headers.isNotEmpty() && queryParams.isNotEmpty())
            service.deleteWithBody(urlString, gotMap, queryParams, headers) else if (headers.isNotEmpty())
            service.deleteQuery(urlString, gotMap, headers) else
            service.query(urlString, gotMap, queryParams)
        val bodyConverter = converter()
        val result = bodyConverter.toBody(response)
        val type = DeleteDaqResultType().type
        // Convert the body according to the declared result type
        if (type == String::class.java) {
            result?.string() as HttpResult<Any?>
        } else if (type is GenericArrayType && type.genericComponentType == Byte::class.java && response.isSuccessful) {
            result?.bytes() as HttpResult<Any?>
        } else if (type == Response::class.java) {
            response as HttpResult<Any?>
        } else {
            bodyConverter.fromJson<HttpResult<Any?>>(result, type)
        }
    }

    class GetDaqDetailsResultType : TypeToken<HttpResult<DAQDetailsBean?>>()

    /**
     * Adds no parameters; the id reaches the server only through the path, and the reply is
     * decoded as a single DAQDetailsBean that may be null.
     */
    suspend fun getDAQDetails(
        dataCollectId: String?
    ): HttpResult<DAQDetailsBean?> = SimpleRequest().run {
        val service = createService()
        /**
         * String.format fills the path's format specifiers with the id; a path with no specifier
         * ignores the argument, and a %s specifier turns a null id into the text null.
         */
        val urlString = baseUrl + ApiEndpoint.GET_DAQ_DETAILS.path.format(dataCollectId)
        val gotMap = buildParams()
        val response = service.get(urlString, gotMap, params2)
        val bodyConverter = converter()
        val result = bodyConverter.toBody(response)
        val type = GetDaqDetailsResultType().type
        // Convert the body according to the declared result type
        if (type == String::class.java) {
            result?.string() as HttpResult<DAQDetailsBean?>
        } else if (type is GenericArrayType && type.genericComponentType == Byte::class.java && response.isSuccessful) {
            result?.bytes() as HttpResult<DAQDetailsBean?>
        } else if (type == Response::class.java) {
            response as HttpResult<DAQDetailsBean?>
        } else {
            bodyConverter.fromJson<HttpResult<DAQDetailsBean?>>(result, type)
        }
    }

    class GetDaqBaseInfoResultType : TypeToken<HttpResult<DAQBean?>>()

    /**
     * Looks up one DAQ by its serial number and decodes the reply as a single DAQBean that may be
     * null.
     */
    suspend fun getDAQBaseInfo(
        serialNumber: String
    ): HttpResult<DAQBean?> = SimpleRequest().run {
        /**
         * serialNumber goes into params2, the map that get receives.
         */
        addParam2("serialNumber", serialNumber)
        val service = createService()
        val urlString = baseUrl + ApiEndpoint.GET_DAQ_BASE_INFO.path
        val gotMap = buildParams()
        /**
         * Unlike getDAQDetails, the lookup key travels in params2 rather than being formatted into
         * the path.
         */
        val response = service.get(urlString, gotMap, params2)
        val bodyConverter = converter()
        val result = bodyConverter.toBody(response)
        val type = GetDaqBaseInfoResultType().type
        // Convert the body according to the declared result type
        if (type == String::class.java) {
            result?.string() as HttpResult<DAQBean?>
        } else if (type is GenericArrayType && type.genericComponentType == Byte::class.java && response.isSuccessful) {
            result?.bytes() as HttpResult<DAQBean?>
        } else if (type == Response::class.java) {
            response as HttpResult<DAQBean?>
        } else {
            bodyConverter.fromJson<HttpResult<DAQBean?>>(result, type)
        }
    }

    class GetDeviceSettingResultType : TypeToken<HttpResult<PassParams>>()

    /**
     * Takes no arguments and adds nothing to the request, so the reply depends only on the
     * endpoint and on what buildParams supplies; it is decoded as one PassParams object.
     */
    suspend fun getDeviceSetting(): HttpResult<PassParams> = SimpleRequest().run {
        val service = createService()
        val urlString = baseUrl + ApiEndpoint.GET_DEVICE_SETTING.path
        val gotMap = buildParams()
        val response = service.get(urlString, gotMap, params2)
        val bodyConverter = converter()
        val result = bodyConverter.toBody(response)
        val type = GetDeviceSettingResultType().type
        // Convert the body according to the declared result type
        if (type == String::class.java) {
            result?.string() as HttpResult<PassParams>
        } else if (type is GenericArrayType && type.genericComponentType == Byte::class.java && response.isSuccessful) {
            result?.bytes() as HttpResult<PassParams>
        } else if (type == Response::class.java) {
            response as HttpResult<PassParams>
        } else {
            bodyConverter.fromJson<HttpResult<PassParams>>(result, type)
        }
    }

    class BindDeviceResultType : TypeToken<HttpResult<Any?>>()

    /**
     * Sends the collector id and all device ids in one post to POST_DAQ_BIND_DEVICE, so the whole
     * list is bound by a single request.
     */
    suspend fun bindDevice(
        dataCollectId: String?,
        deviceIds: List<String>,
    ): HttpResult<Any?> = MapRequest().run {
        /**
         * Both values go into params3, the map passed to submit. deviceIds is added as a whole
         * list, so an empty list is still sent under its key.
         */
        addParam3("dataCollectId", dataCollectId)
        addParam3("deviceIds", deviceIds)
        val service = createService()
        val urlString = baseUrl + ApiEndpoint.POST_DAQ_BIND_DEVICE.path
        val gotMap = buildParams()
        val response = service.submit(urlString, gotMap, headers, params3)
        val bodyConverter = converter()
        val result = bodyConverter.toBody(response)
        val type = BindDeviceResultType().type
        // Convert the body according to the declared result type
        if (type == String::class.java) {
            result?.string() as HttpResult<Any?>
        } else if (type is GenericArrayType && type.genericComponentType == Byte::class.java && response.isSuccessful) {
            result?.bytes() as HttpResult<Any?>
        } else if (type == Response::class.java) {
            response as HttpResult<Any?>
        } else {
            bodyConverter.fromJson<HttpResult<Any?>>(result, type)
        }
    }

    class UnBindDeviceResultType : TypeToken<HttpResult<Any?>>()

    /**
     * Uses the same params3 keys and the same submit call as bindDevice, so the same id and list
     * that were bound can be passed here; only the endpoint differs.
     */
    suspend fun unBindDevice(
        dataCollectId: String?,
        deviceIds: List<String>,
    ): HttpResult<Any?> = MapRequest().run {
        /**
         * dataCollectId is handed to addParam3 exactly as received, with no check for null, just
         * as in bindDevice.
         */
        addParam3("dataCollectId", dataCollectId)
        addParam3("deviceIds", deviceIds)
        val service = createService()
        val urlString = baseUrl + ApiEndpoint.POST_DAQ_UNBIND_DEVICE.path
        val gotMap = buildParams()
        val response = service.submit(urlString, gotMap, headers, params3)
        val bodyConverter = converter()
        val result = bodyConverter.toBody(response)
        val type = UnBindDeviceResultType().type
        // Convert the body according to the declared result type
        if (type == String::class.java) {
            result?.string() as HttpResult<Any?>
        } else if (type is GenericArrayType && type.genericComponentType == Byte::class.java && response.isSuccessful) {
            result?.bytes() as HttpResult<Any?>
        } else if (type == Response::class.java) {
            response as HttpResult<Any?>
        } else {
            bodyConverter.fromJson<HttpResult<Any?>>(result, type)
        }
    }


}
