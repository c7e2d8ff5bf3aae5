/*
 * Tests the capacity provider operations at the serde layer. A shared JSON fixture describes one
 * provider with every nested config and an unknown Extra key, and it feeds the delete and list
 * response tests. Request tests check the method, the percent-encoded path, a query built only
 * from the members set, and the exact JSON body, including key order and enum wire strings.
 */
package aws.sdk.kotlin.services.lambda

import aws.sdk.kotlin.services.lambda.model.*
import aws.sdk.kotlin.services.lambda.serde.*
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNull
import kotlin.test.assertTrue

class CapacityProvidersTest {
    /**
     * The raw string keeps its line breaks, which are whitespace between JSON tokens. The Extra
     * key and the State value are there to test skipping and enum mapping.
     */
    private val provider = """{"CapacityProviderArn":"arn:cp1","State":"Active","KmsKeyArn":"k",
        "VpcConfig":{"SubnetIds":["s1"],"SecurityGroupIds":["g1"]},
        "PermissionsConfig":{"CapacityProviderOperatorRoleArn":"r"},
        "InstanceRequirements":{"AllowedInstanceTypes":["m1"]},
        "CapacityProviderScalingConfig":{"MaxVCpuCount":8,"ScalingMode":"Manual",
          "ScalingPolicies":[{"PredefinedMetricType":"LambdaCapacityProviderAverageCPUUtilization","TargetValue":40}]},
        "PropagateTags":{"Mode":"None"},"TelemetryConfig":{"LoggingConfig":{"LogGroup":"lg"}},"Extra":{"x":[1]}}"""

    @Test
    fun createCapacityProviderWritesEveryMemberAndPoliciesAsObjects() {
        // Every member of the request is set, so the expected body pins down each member's key,
        // nesting and order.
        val request = CreateCapacityProviderRequest {
            capacityProviderName = "cp1"
            capacityProviderScalingConfig = CapacityProviderScalingConfig {
                maxVCpuCount = 16
                scalingMode = CapacityProviderScalingMode.Auto
                scalingPolicies = listOf(
                    TargetTrackingScalingPolicy {
                        // The Kotlin constant name differs in case from the wire string, which the
                        // body must carry as LambdaCapacityProviderAverageCPUUtilization.
                        predefinedMetricType = CapacityProviderPredefinedMetricType.LambdaCapacityProviderAverageCpuUtilization
                        targetValue = 50.5
                    },
                )
            }
            instanceRequirements = InstanceRequirements { excludedInstanceTypes = listOf("t1") }
            kmsKeyArn = "k"
            permissionsConfig = CapacityProviderPermissionsConfig { capacityProviderOperatorRoleArn = "r" }
            propagateTags = PropagateTags { mode = PropagateTagsMode.Explicit; explicitTags = mapOf("a" to "b") }
            tags = mapOf("t" to "v")
            telemetryConfig = CapacityProviderTelemetryConfig {
                // SystemLogLevel is built with fromValue from the string INFO, and that same
                // string must appear in the body.
                loggingConfig { logGroup = "lg"; systemLogLevel = SystemLogLevel.fromValue("INFO") }
            }
            vpcConfig = CapacityProviderVpcConfig { subnetIds = listOf("s1"); securityGroupIds = listOf("g1") }
        }
        val body = serializeCreateCapacityProviderOperationBody(ExecutionContext(), request).decodeToString()
        // The expected string fixes key order. Inside VpcConfig, SecurityGroupIds comes before
        // SubnetIds even though the builder set subnetIds first, and PropagateTags writes Mode
        // before ExplicitTags.
        assertEquals(
            """{"CapacityProviderName":"cp1","CapacityProviderScalingConfig":{"MaxVCpuCount":16,"ScalingMode":"Auto",""" +
                """"ScalingPolicies":[{"PredefinedMetricType":"LambdaCapacityProviderAverageCPUUtilization","TargetValue":50.5}]},""" +
                """"InstanceRequirements":{"ExcludedInstanceTypes":["t1"]},"KmsKeyArn":"k",""" +
                """"PermissionsConfig":{"CapacityProviderOperatorRoleArn":"r"},"PropagateTags":{"Mode":"Explicit","ExplicitTags":{"a":"b"}},""" +
                """"Tags":{"t":"v"},"TelemetryConfig":{"LoggingConfig":{"LogGroup":"lg","SystemLogLevel":"INFO"}},""" +
                """"VpcConfig":{"SecurityGroupIds":["g1"],"SubnetIds":["s1"]}}""",
            body,
        )
        // A request with no members set serializes to an empty object rather than an empty body.
        assertEquals("{}", serializeCreateCapacityProviderOperationBody(ExecutionContext(), CreateCapacityProviderRequest {}).decodeToString())
    }

    @Test
    fun updateCapacityProviderPutsTheEncodedNameInThePathAndChangesInTheBody() {
        val request = UpdateCapacityProviderRequest {
            // The slash in the name must become %2F in the path, and the name is not repeated in
            // the body, which carries only PropagateTags.
            capacityProviderName = "cp/1"
            propagateTags = PropagateTags { mode = PropagateTagsMode.None }
        }
        val http = UpdateCapacityProviderOperationSerializer().write(request)
        assertEquals(HttpMethod.PUT, http.method)
        assertEquals("/2025-11-30/capacity-providers/cp%2F1", http.url.toString())
        assertEquals("application/json", http.headers["Content-Type"])
        assertEquals("""{"PropagateTags":{"Mode":"None"}}""", http.bodyText)
    }

    @Test
    fun deleteCapacityProviderSendsDeleteAndReadsTheProvider() {
        val http = DeleteCapacityProviderOperationSerializer().write(DeleteCapacityProviderRequest { capacityProviderName = "cp1" })
        assertEquals(HttpMethod.DELETE, http.method)
        assertEquals("/2025-11-30/capacity-providers/cp1", http.url.toString())
        // A DELETE carries no body, so bodyText is null.
        assertNull(http.bodyText)

        // The fixture is wrapped under CapacityProvider, the !! asserts that the member was read,
        // and the checks below reach into each nested config.
        val cp = DeleteCapacityProviderOperationDeserializer().read(200, """{"CapacityProvider":$provider}""").capacityProvider!!
        assertEquals("arn:cp1", cp.capacityProviderArn)
        assertEquals(CapacityProviderState.Active, cp.state)
        assertEquals(listOf("s1"), cp.vpcConfig?.subnetIds)
        assertEquals("r", cp.permissionsConfig?.capacityProviderOperatorRoleArn)
        assertEquals(listOf("m1"), cp.instanceRequirements?.allowedInstanceTypes)
        assertEquals(CapacityProviderScalingMode.Manual, cp.capacityProviderScalingConfig?.scalingMode)
        // TargetValue 40 in the JSON reads back as the Double 40.0.
        assertEquals(40.0, cp.capacityProviderScalingConfig?.scalingPolicies?.single()?.targetValue)
        assertEquals(PropagateTagsMode.None, cp.propagateTags?.mode)
        assertEquals("lg", cp.telemetryConfig?.loggingConfig?.logGroup)
        // Reading a 200 with no body must leave capacityProvider null rather than fail.
        assertNull(DeleteCapacityProviderOperationDeserializer().read(200).capacityProvider)
    }

    @Test
    fun deleteCapacityProviderErrorsBecomeTypedExceptions() {
        val conflict = assertFailsWith<ResourceConflictException> {
            // The body holds only message, and the header alone selects ResourceConflictException.
            DeleteCapacityProviderOperationDeserializer().read(409, """{"message":"in use"}""", "X-Amzn-ErrorType" to "ResourceConflictException")
        }
        assertEquals("in use", conflict.message)
        val other = assertFailsWith<LambdaException> {
            // With no header, the body's __type code NoSuchCode is not a known type, so the base
            // LambdaException is raised, which is checked by exact class.
            DeleteCapacityProviderOperationDeserializer().read(400, """{"__type":"NoSuchCode","message":"odd"}""")
        }
        assertEquals(LambdaException::class, other::class)
        assertEquals("odd", other.message)
    }

    @Test
    fun requiredNameLeftNullFailsBeforeAnyRequest() {
        // Each write gets a request whose required name is null and must throw before an HTTP
        // request is returned.
        assertFailsWith<IllegalArgumentException> { DeleteCapacityProviderOperationSerializer().write(DeleteCapacityProviderRequest {}) }
        assertFailsWith<IllegalArgumentException> { UpdateCapacityProviderOperationSerializer().write(UpdateCapacityProviderRequest {}) }
        assertFailsWith<IllegalArgumentException> {
            ListFunctionVersionsByCapacityProviderOperationSerializer().write(ListFunctionVersionsByCapacityProviderRequest {})
        }
    }

    @Test
    fun listCapacityProvidersQueryCarriesOnlyTheMembersSet() {
        val all = ListCapacityProvidersOperationSerializer().write(
            ListCapacityProvidersRequest { marker = "m 1"; maxItems = 5; state = CapacityProviderState.Pending },
        )
        assertEquals(HttpMethod.GET, all.method)
        // The space in the marker is encoded as %20, not a plus sign, and the enum is written by
        // its wire value Pending.
        assertEquals("/2025-11-30/capacity-providers?Marker=m%201&MaxItems=5&State=Pending", all.url.toString())
        val none = ListCapacityProvidersOperationSerializer().write(ListCapacityProvidersRequest {})
        assertEquals("/2025-11-30/capacity-providers", none.url.toString())
    }

    @Test
    fun listCapacityProvidersReadsThePageAndUnknownStates() {
        val page = ListCapacityProvidersOperationDeserializer().read(
            200,
            """{"CapacityProviders":[$provider,{"CapacityProviderArn":"arn:cp2","State":"Resizing"}],"NextMarker":"n"}""",
        )
        assertEquals(listOf("arn:cp1", "arn:cp2"), page.capacityProviders.map { it.capacityProviderArn })
        assertEquals(CapacityProviderState.SdkUnknown("Resizing"), page.capacityProviders[1].state)
        assertEquals("n", page.nextMarker)
        // An object without CapacityProviders yields an empty list, not null, since isEmpty is
        // called on it directly.
        assertTrue(ListCapacityProvidersOperationDeserializer().read(200, "{}").capacityProviders.isEmpty())
    }

    @Test
    fun listFunctionVersionsByCapacityProviderPagesThroughVersions() {
        val http = ListFunctionVersionsByCapacityProviderOperationSerializer().write(
            ListFunctionVersionsByCapacityProviderRequest { capacityProviderName = "cp1"; marker = "m"; maxItems = 2 },
        )
        assertEquals(HttpMethod.GET, http.method)
        // The capacity provider name is a path segment, while Marker and MaxItems go in the query.
        assertEquals("/2025-11-30/capacity-providers/cp1/function-versions?Marker=m&MaxItems=2", http.url.toString())

        val page = ListFunctionVersionsByCapacityProviderOperationDeserializer().read(
            200,
            """{"CapacityProviderArn":"arn:cp1","FunctionVersions":[{"FunctionArn":"arn:f:1","State":"Active"}],"NextMarker":"n"}""",
        )
        assertEquals("arn:cp1", page.capacityProviderArn)
        assertEquals("arn:f:1", page.functionVersions.single().functionArn)
        // Here the function version state is compared through value, the wire string Active.
        assertEquals("Active", page.functionVersions.single().state?.value)
        assertEquals("n", page.nextMarker)
    }
}
