/*
 * Checks the layer operations' serializers and deserializers and one generated response type. Each
 * test either writes a request from a builder and inspects its method, URL and body, or reads a
 * status and JSON body and compares the result with models built by the same builders. Unknown
 * JSON members are skipped and unknown enum strings become SdkUnknown values. Whole-model equality
 * therefore shows that nothing extra was set.
 */
package aws.sdk.kotlin.services.lambda

import aws.sdk.kotlin.services.lambda.model.Architecture
import aws.sdk.kotlin.services.lambda.model.DeleteLayerVersionRequest
import aws.sdk.kotlin.services.lambda.model.DeleteLayerVersionResponse
import aws.sdk.kotlin.services.lambda.model.LambdaException
import aws.sdk.kotlin.services.lambda.model.LayerVersionContentOutput
import aws.sdk.kotlin.services.lambda.model.LayersListItem
import aws.sdk.kotlin.services.lambda.model.ListLayerVersionsRequest
import aws.sdk.kotlin.services.lambda.model.ListLayersRequest
import aws.sdk.kotlin.services.lambda.model.PublishLayerVersionResponse
import aws.sdk.kotlin.services.lambda.model.Runtime
import aws.sdk.kotlin.services.lambda.model.ServiceException
import aws.sdk.kotlin.services.lambda.serde.DeleteLayerVersionOperationDeserializer
import aws.sdk.kotlin.services.lambda.serde.DeleteLayerVersionOperationSerializer
import aws.sdk.kotlin.services.lambda.serde.ListLayerVersionsOperationSerializer
import aws.sdk.kotlin.services.lambda.serde.ListLayersOperationDeserializer
import aws.sdk.kotlin.services.lambda.serde.ListLayersOperationSerializer
import aws.smithy.kotlin.runtime.http.HttpMethod
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotEquals
import kotlin.test.assertNull

class LayersTest {
    @Test
    fun listLayersSendsOnlySetFiltersInTheQuery() {
        val serializer = ListLayersOperationSerializer()
        // Every filter is set, which gives the full query in a fixed order: architecture, runtime,
        // marker, then max items.
        val all = serializer.write(ListLayersRequest {
            compatibleArchitecture = Architecture.X8664
            // fromValue keeps the raw string, so the space reaches the query and is encoded as
            // %20.
            compatibleRuntime = Runtime.fromValue("rt 1")
            marker = "m"
            maxItems = 10
        })
        assertEquals(HttpMethod.GET, all.method)
        assertEquals("/2018-10-31/layers?CompatibleArchitecture=x86_64&CompatibleRuntime=rt%201&Marker=m&MaxItems=10", all.url.toString())
        assertNull(all.bodyText)
        // With no filters set there is no '?' at all; with one filter set, only that parameter
        // appears.
        assertEquals("/2018-10-31/layers", serializer.write(ListLayersRequest { }).url.toString())
        assertEquals("/2018-10-31/layers?Marker=m", serializer.write(ListLayersRequest { marker = "m" }).url.toString())
    }

    @Test
    fun listLayersReadsLayersWithTheirLatestVersion() {
        // Skip and Future are unknown members and must be skipped, including the nested object and
        // array inside Skip.
        val body = """{"NextMarker":"n","Skip":{"a":[1]},"Layers":[{"LayerName":"lib","LayerArn":"arn:layer:lib",
            "LatestMatchingVersion":{"Version":3,"LayerVersionArn":"arn:layer:lib:3","Description":"d","CreatedDate":"2024-01-01",
            "LicenseInfo":"MIT","CompatibleArchitectures":["x86_64","riscv"],"CompatibleRuntimes":["rt"],"Future":1}}]}"""
        val page = ListLayersOperationDeserializer().read(200, body)
        val expected = LayersListItem {
            layerName = "lib"
            layerArn = "arn:layer:lib"
            latestMatchingVersion {
                // version is a Long, so the JSON 3 has to read as 3L for the models to be equal.
                version = 3L
                layerVersionArn = "arn:layer:lib:3"
                description = "d"
                createdDate = "2024-01-01"
                licenseInfo = "MIT"
                // riscv matches no known architecture, so it is kept as SdkUnknown with its
                // string; the runtime rt is held the same way.
                compatibleArchitectures = listOf(Architecture.X8664, Architecture.SdkUnknown("riscv"))
                compatibleRuntimes = listOf(Runtime.SdkUnknown("rt"))
            }
        }
        assertEquals(listOf(expected), page.layers)
        assertEquals("n", page.nextMarker)
        // With no body, layers stays null rather than becoming an empty list.
        assertNull(ListLayersOperationDeserializer().read(200).layers)
    }

    @Test
    fun listLayersErrorsBecomeTypedExceptionsAndUnlistedCodesStayGeneric() {
        val service = assertFailsWith<ServiceException> {
            ListLayersOperationDeserializer().read(500, """{"Message":"broken"}""", "X-Amzn-ErrorType" to "ServiceException")
        }
        assertEquals("broken", service.message)
        assertEquals("ServiceException", service.sdkErrorMetadata.errorCode)

        val notListed = assertFailsWith<LambdaException> {
            // ListLayers does not map ResourceNotFoundException, so even with that header the
            // error stays the base LambdaException.
            ListLayersOperationDeserializer().read(404, """{"Message":"gone"}""", "X-Amzn-ErrorType" to "ResourceNotFoundException")
        }
        assertEquals(LambdaException::class, notListed::class)
        assertEquals("gone", notListed.message)
    }

    @Test
    fun listLayerVersionsPutsTheNameInThePathAndOnlySetFiltersInTheQuery() {
        val serializer = ListLayerVersionsOperationSerializer()
        val all = serializer.write(ListLayerVersionsRequest {
            // The slash in the name is encoded as %2F, so the name stays one path segment.
            layerName = "team/lib"
            compatibleArchitecture = Architecture.X8664
            compatibleRuntime = Runtime.fromValue("rt")
            marker = "m"
            maxItems = 50
        })
        assertEquals(HttpMethod.GET, all.method)
        assertEquals("/2018-10-31/layers/team%2Flib/versions?CompatibleArchitecture=x86_64&CompatibleRuntime=rt&Marker=m&MaxItems=50", all.url.toString())
        // With only the required name set, the path has no query.
        assertEquals("/2018-10-31/layers/lib/versions", serializer.write(ListLayerVersionsRequest { layerName = "lib" }).url.toString())
        // Omitting layerName is rejected even when other inputs are set.
        assertFailsWith<IllegalArgumentException> { serializer.write(ListLayerVersionsRequest { maxItems = 1 }) }
    }

    @Test
    fun deleteLayerVersionPutsTheVersionNumberInThePath() {
        // versionNumber is a Long and fills the last path segment.
        val request = DeleteLayerVersionOperationSerializer().write(DeleteLayerVersionRequest { layerName = "lib"; versionNumber = 3L })
        assertEquals(HttpMethod.DELETE, request.method)
        assertEquals("/2018-10-31/layers/lib/versions/3", request.url.toString())
        assertNull(request.bodyText)
        // Both labels are required, and missing either one throws.
        assertFailsWith<IllegalArgumentException> { DeleteLayerVersionOperationSerializer().write(DeleteLayerVersionRequest { layerName = "lib" }) }
        assertFailsWith<IllegalArgumentException> { DeleteLayerVersionOperationSerializer().write(DeleteLayerVersionRequest { versionNumber = 1L }) }

        // A 204 with no body reads as an empty response, equal to one built with no fields.
        assertEquals(DeleteLayerVersionResponse { }, DeleteLayerVersionOperationDeserializer().read(204))
    }

    @Test
    fun publishLayerVersionResponseBuildsCopiesAndCompares() {
        val response = PublishLayerVersionResponse {
            layerArn = "arn:layer:lib"
            version = 2L
            compatibleArchitectures = listOf(Architecture.X8664)
            // An empty content block still creates a LayerVersionContentOutput, equal to one built
            // with no fields.
            content { }
        }
        assertEquals(LayerVersionContentOutput { }, response.content)
        // copy without a block gives an equal object with an equal hash code.
        val copy = response.copy()
        assertEquals(response, copy)
        assertEquals(response.hashCode(), copy.hashCode())
        // copy with a block changes only what the block sets, and layerArn carries over.
        val next = response.copy { version = 3L }
        assertNotEquals(response, next)
        assertEquals("arn:layer:lib", next.layerArn)
    }
}
