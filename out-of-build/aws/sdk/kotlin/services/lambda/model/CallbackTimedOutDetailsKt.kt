@file:JvmName("CallbackTimedOutDetailsKt")

package aws.sdk.kotlin.services.lambda.model

/**
 * This names EventError's companion object, so calling it with a block builds an EventError.
 */
internal val awsSdkKotlinServicesLambdaModelEventErrorDslBuilderRef = EventError
