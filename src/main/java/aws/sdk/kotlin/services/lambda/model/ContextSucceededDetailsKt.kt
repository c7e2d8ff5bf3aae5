@file:JvmName("ContextSucceededDetailsKt")

package aws.sdk.kotlin.services.lambda.model

