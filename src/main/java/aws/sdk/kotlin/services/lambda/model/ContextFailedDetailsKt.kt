@file:JvmName("ContextFailedDetailsKt")

package aws.sdk.kotlin.services.lambda.model

