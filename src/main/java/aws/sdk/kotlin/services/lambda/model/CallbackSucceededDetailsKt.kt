@file:JvmName("CallbackSucceededDetailsKt")

package aws.sdk.kotlin.services.lambda.model
