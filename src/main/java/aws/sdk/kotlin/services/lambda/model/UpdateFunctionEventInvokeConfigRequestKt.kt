@file:JvmName("UpdateFunctionEventInvokeConfigRequestKt")

package aws.sdk.kotlin.services.lambda.model

// Reference to the DestinationConfig companion used by the request builder's DSL
internal val awsSdkKotlinServicesLambdaModelDestinationConfigDslBuilderRef = DestinationConfig
