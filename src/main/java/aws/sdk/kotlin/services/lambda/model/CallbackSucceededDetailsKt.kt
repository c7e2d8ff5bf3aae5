@file:JvmName("CallbackSucceededDetailsKt")

package aws.sdk.kotlin.services.lambda.model

/**
 * The result(block) builder uses this shared reference to EventResult's companion to construct the
 * value.
 */
internal val awsSdkKotlinServicesLambdaModelEventResultDslBuilderRef: EventResult.Companion = EventResult
