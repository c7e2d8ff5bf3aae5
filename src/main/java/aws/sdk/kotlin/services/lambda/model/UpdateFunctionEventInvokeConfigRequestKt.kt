@file:JvmName("UpdateFunctionEventInvokeConfigRequestKt")

package aws.sdk.kotlin.services.lambda.model
