/*
 * Serializes a ListAliases and a TagResource request and prints each one's method, URL and body.
 * It then passes canned HTTP responses to the ListAliases deserializer. A 200 JSON body prints
 * each alias and the next marker. A 404 whose error type is carried in the X-Amzn-ErrorType header
 * should end in the catch block. One ExecutionContext is shared by every call, and the call helper
 * builds responses locally, so nothing goes over a network.
 */
package aws.sdk.kotlin.services.lambda.example

import aws.sdk.kotlin.services.lambda.model.LambdaException
import aws.sdk.kotlin.services.lambda.model.ListAliasesRequest
import aws.sdk.kotlin.services.lambda.model.TagResourceRequest
import aws.sdk.kotlin.services.lambda.serde.ListAliasesOperationDeserializer
import aws.sdk.kotlin.services.lambda.serde.ListAliasesOperationSerializer
import aws.sdk.kotlin.services.lambda.serde.TagResourceOperationSerializer
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/** Serializes two requests and deserializes two responses, as a caller with its own transport would. */
fun main() {
    val context = ExecutionContext()

    val listAliases = ListAliasesOperationSerializer().serialize(context, ListAliasesRequest {
        functionName = "my-function"
        marker = "page-2"
    })
    printRequest("ListAliases", listAliases)

    val tagResource = TagResourceOperationSerializer().serialize(context, TagResourceRequest {
        resource = "arn:example:function:my-function"
        tags = mapOf("team" to "payments", "stage" to "prod")
    })
    printRequest("TagResource", tagResource)

    val aliasesBody = """{"Aliases":[{"Name":"live","FunctionVersion":"3"},{"Name":"beta","FunctionVersion":"4"}],"NextMarker":"page-3"}"""
    val aliases = ListAliasesOperationDeserializer().deserialize(context, call(200, aliasesBody), aliasesBody.encodeToByteArray())
    // The aliases list is nullable, so a response body without an Aliases key prints no alias
    // lines.
    aliases.aliases?.forEach { println("alias ${it.name} -> version ${it.functionVersion}") }
    println("next marker: ${aliases.nextMarker}")

    val notFoundBody = """{"Type":"User","Message":"Function not found: my-function"}"""
    try {
        // The result is discarded because only the thrown exception is of interest here.
        ListAliasesOperationDeserializer().deserialize(context, call(404, notFoundBody, "X-Amzn-ErrorType" to "ResourceNotFoundException"), notFoundBody.encodeToByteArray())
    } catch (e: LambdaException) {
        // The simple class name shows which LambdaException subclass the error dispatch produced.
        println("${e::class.simpleName}: ${e.message}")
    }
}

private fun printRequest(name: String, request: HttpRequestBuilder) {
    // Only HttpBody.Bytes bodies are decoded; any other body kind prints as an empty string.
    val body = (request.body as? HttpBody.Bytes)?.bytes()?.decodeToString() ?: ""
    println("$name: ${request.method} ${request.url} $body")
}

/**
 * The request builder is left empty because the deserializer is handed only the response side of
 * the call.
 */
private fun call(status: Int, body: String, vararg headers: Pair<String, String>): HttpCall = HttpCall(
    HttpRequestBuilder(),
    HttpResponse(HttpStatusCode(status, ""), Headers { headers.forEach { (name, value) -> append(name, value) } }, HttpBody.fromBytes(body.encodeToByteArray())),
)
