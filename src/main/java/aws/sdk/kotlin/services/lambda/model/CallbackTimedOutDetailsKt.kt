@file:JvmName("CallbackTimedOutDetailsKt")

package aws.sdk.kotlin.services.lambda.model

