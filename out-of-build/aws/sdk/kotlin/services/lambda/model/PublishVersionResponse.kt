package aws.sdk.kotlin.services.lambda.model

/**
 * Companions of nested model types kept as file-private factories, matching the content builder
 * reference in the layer response. Each one serves as the invoke target for building that nested
 * value from a builder block.
 */
private val awsSdkKotlinServicesLambdaModelCapacityProviderConfigDslBuilderRef = aws.sdk.kotlin.services.lambda.model.CapacityProviderConfig.Companion

private val awsSdkKotlinServicesLambdaModelDeadLetterConfigDslBuilderRef = aws.sdk.kotlin.services.lambda.model.DeadLetterConfig.Companion

private val awsSdkKotlinServicesLambdaModelDurableConfigDslBuilderRef = aws.sdk.kotlin.services.lambda.model.DurableConfig.Companion

private val awsSdkKotlinServicesLambdaModelEnvironmentResponseDslBuilderRef = aws.sdk.kotlin.services.lambda.model.EnvironmentResponse.Companion

/**
 * Every reference here is private to this file and holds only the type's companion object, so none
 * of them carries state.
 */
private val awsSdkKotlinServicesLambdaModelEphemeralStorageDslBuilderRef = aws.sdk.kotlin.services.lambda.model.EphemeralStorage.Companion

private val awsSdkKotlinServicesLambdaModelImageConfigResponseDslBuilderRef = aws.sdk.kotlin.services.lambda.model.ImageConfigResponse.Companion

private val awsSdkKotlinServicesLambdaModelLoggingConfigDslBuilderRef = aws.sdk.kotlin.services.lambda.model.LoggingConfig.Companion

private val awsSdkKotlinServicesLambdaModelRuntimeVersionConfigDslBuilderRef = aws.sdk.kotlin.services.lambda.model.RuntimeVersionConfig.Companion

private val awsSdkKotlinServicesLambdaModelSnapStartResponseDslBuilderRef = aws.sdk.kotlin.services.lambda.model.SnapStartResponse.Companion

private val awsSdkKotlinServicesLambdaModelTenancyConfigDslBuilderRef = aws.sdk.kotlin.services.lambda.model.TenancyConfig.Companion

private val awsSdkKotlinServicesLambdaModelTracingConfigResponseDslBuilderRef = aws.sdk.kotlin.services.lambda.model.TracingConfigResponse.Companion

private val awsSdkKotlinServicesLambdaModelVpcConfigResponseDslBuilderRef = aws.sdk.kotlin.services.lambda.model.VpcConfigResponse.Companion
