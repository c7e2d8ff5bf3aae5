@file:JvmName("ContextSucceededDetailsKt")

package aws.sdk.kotlin.services.lambda.model

/**
 * Holds the EventResult companion object. Calling it with a block runs that companion's invoke
 * operator.
 */
internal val awsSdkKotlinServicesLambdaModelEventResultDslBuilderRef = EventResult
