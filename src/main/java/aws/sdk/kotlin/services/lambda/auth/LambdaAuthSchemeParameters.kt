package aws.sdk.kotlin.services.lambda.auth

/**
 * The parameters that an auth scheme is chosen by.
 */
public interface LambdaAuthSchemeParameters {
    /**
     * The name of the operation being called.
     */
    public val operationName: String
}
