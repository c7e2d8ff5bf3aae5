@file:JvmName("ContextDetailsKt")

package aws.sdk.kotlin.services.lambda.model
