/*
 * Carries the operation name used in auth scheme selection, built through a mutable Builder that
 * rejects a missing name and convertible back into one.
 */
package aws.sdk.kotlin.services.lambda.auth

internal class LambdaAuthSchemeParametersImpl private constructor(builder: Builder) : LambdaAuthSchemeParameters {
    /**
     * Construction fails with IllegalArgumentException when the builder's operationName is still
     * null.
     */
    override val operationName: String = requireNotNull(builder.operationName) { "operationName is a required auth scheme parameter" }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): LambdaAuthSchemeParametersImpl = Builder().apply(block).build()
    }

    class Builder {
        var operationName: String? = null

        @PublishedApi
        internal fun build(): LambdaAuthSchemeParametersImpl = LambdaAuthSchemeParametersImpl(this)
    }

    /**
     * Returns a fresh builder seeded with the current name, so a changed copy can be built.
     */
    fun toBuilder(): Builder = Builder().apply {
        this.operationName = this@LambdaAuthSchemeParametersImpl.operationName
    }
}
