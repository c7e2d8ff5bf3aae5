@file:JvmName("CallbackFailedDetailsKt")

package aws.sdk.kotlin.services.lambda.model

/**
 * The error(block) builder uses this shared reference to EventError's companion to construct the
 * value.
 */
internal val awsSdkKotlinServicesLambdaModelEventErrorDslBuilderRef: EventError.Companion = EventError
