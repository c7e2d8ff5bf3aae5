@file:JvmName("CallbackFailedDetailsKt")

package aws.sdk.kotlin.services.lambda.model
