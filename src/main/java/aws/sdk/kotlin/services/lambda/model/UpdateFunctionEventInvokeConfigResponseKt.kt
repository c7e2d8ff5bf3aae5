@file:JvmName("UpdateFunctionEventInvokeConfigResponseKt")

package aws.sdk.kotlin.services.lambda.model

// Reference to the DestinationConfig companion used by the response builder's DSL
@get:JvmName("getAwsSdkKotlinServicesLambdaModelDestinationConfigDslBuilderRef")
internal val awsSdkKotlinServicesLambdaModelDestinationConfigDslBuilderRefResponse = DestinationConfig
