@file:JvmName("ContextDetailsKt")

package aws.sdk.kotlin.services.lambda.model

/**
 * Holds the ErrorObject companion object. Calling it with a block runs that companion's invoke
 * operator.
 */
internal val awsSdkKotlinServicesLambdaModelErrorObjectDslBuilderRef = ErrorObject
