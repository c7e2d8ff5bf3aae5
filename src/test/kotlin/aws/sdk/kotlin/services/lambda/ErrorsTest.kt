/*
 * Exercises the per-error deserializers on their own. Each read call here takes an HTTP status and
 * an optional JSON body, and returns the typed exception it builds rather than throwing it. The
 * tests pin which body keys fill which fields. They also check that unknown members of any shape
 * are passed over, and that a missing or empty body still yields an exception whose fields are
 * null.
 */
package aws.sdk.kotlin.services.lambda

import aws.sdk.kotlin.services.lambda.model.Ec2UnexpectedException
import aws.sdk.kotlin.services.lambda.model.InvalidParameterValueException
import aws.sdk.kotlin.services.lambda.model.ResourceNotFoundException
import aws.sdk.kotlin.services.lambda.model.TooManyRequestsException
import aws.sdk.kotlin.services.lambda.serde.Ec2UnexpectedExceptionDeserializer
import aws.sdk.kotlin.services.lambda.serde.InvalidParameterValueExceptionDeserializer
import aws.sdk.kotlin.services.lambda.serde.ResourceNotFoundExceptionDeserializer
import aws.sdk.kotlin.services.lambda.serde.TooManyRequestsExceptionDeserializer
import aws.smithy.kotlin.runtime.ServiceException
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull

class ErrorsTest {
    @Test
    fun errorBodyBecomesTypedException() {
        val ex: ResourceNotFoundException = ResourceNotFoundExceptionDeserializer()
            .read(404, """{"Type":"User","Message":"Function not found: my-fn"}""")
        assertEquals("Function not found: my-fn", ex.message)
        assertEquals("User", ex.type)
        // The test expects this 404 with Type "User" to be classed as a client error in the shared
        // error metadata.
        assertEquals(ServiceException.ErrorType.Client, ex.sdkErrorMetadata.errorType)

        val ec2 = Ec2UnexpectedExceptionDeserializer()
            .read(502, """{"EC2ErrorCode":"Unavailable","Message":"ec2 failed","Type":"Service"}""")
        // Whole-object equality with a builder-made exception checks that EC2ErrorCode lands in
        // ec2ErrorCode and that no other field is set.
        assertEquals(Ec2UnexpectedException { ec2ErrorCode = "Unavailable"; message = "ec2 failed"; type = "Service" }, ec2)

        val throttled: TooManyRequestsException = TooManyRequestsExceptionDeserializer()
            .read(429, """{"Type":"User","message":"Rate exceeded","Reason":"CallerRateLimitExceeded"}""")
        assertEquals("Rate exceeded", throttled.message)
    }

    @Test
    fun unknownFieldsAreSkipped() {
        val ex: InvalidParameterValueException = InvalidParameterValueExceptionDeserializer().read(
            400,
            """{"Extra":{"a":[1,{"b":2}]},"message":"bad value","List":[3,4],"Type":"User","Null":null,"Flag":true}""",
        )
        assertEquals("bad value", ex.message)
        assertEquals("User", ex.type)
    }

    @Test
    fun emptyOrAbsentBodyGivesEmptyException() {
        // Null, empty text and an empty object must all read the same way; each body goes into the
        // failure message so that a failing case is named.
        for (body in listOf(null, "", "{}")) {
            val ex = ResourceNotFoundExceptionDeserializer().read(404, body)
            assertNull(ex.message, "body=$body")
            assertNull(ex.type, "body=$body")
        }
    }
}
