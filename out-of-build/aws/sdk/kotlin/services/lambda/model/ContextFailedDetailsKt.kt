@file:JvmName("ContextFailedDetailsKt")

package aws.sdk.kotlin.services.lambda.model

/**
 * Holds the EventError companion object. Calling it with a block runs that companion's invoke
 * operator.
 */
internal val awsSdkKotlinServicesLambdaModelEventErrorDslBuilderRef = EventError
