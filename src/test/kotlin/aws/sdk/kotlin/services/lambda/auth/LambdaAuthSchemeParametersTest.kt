/*
 * Tests that the auth scheme parameters keep a set operationName, carry it through toBuilder into
 * a copy, and refuse to build without one.
 */
package aws.sdk.kotlin.services.lambda.auth

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class LambdaAuthSchemeParametersTest {
    @Test
    fun keepsOperationNameAndCarriesItToANewBuilder() {
        val params: LambdaAuthSchemeParameters = LambdaAuthSchemeParametersImpl { operationName = "Invoke" }
        assertEquals("Invoke", params.operationName)
        assertEquals("Invoke", (params as LambdaAuthSchemeParametersImpl).toBuilder().build().operationName)
    }

    @Test
    fun requiresOperationName() {
        val e = assertFailsWith<IllegalArgumentException> { LambdaAuthSchemeParametersImpl { } }
        // The message is compared exactly, so rewording it in the builder breaks this test.
        assertEquals("operationName is a required auth scheme parameter", e.message)
    }
}
