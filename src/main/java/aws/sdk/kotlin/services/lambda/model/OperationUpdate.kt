package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl
import kotlin.PublishedApi

/**
 * Immutable model built only through Builder. action, id and type are required, and building
 * without any of them throws IllegalArgumentException from requireNotNull. The other fields may
 * stay null.
 */
public class OperationUpdate private constructor(builder: Builder) {
    /**
     * An operation's action.
     */
    public val action: OperationAction = requireNotNull(builder.action) { "A non-null value must be provided for action" }

    /**
     * Options for updating one or more properties of a callback operation.
     */
    public val callbackOptions: CallbackOptions? = builder.callbackOptions

    /**
     * Options for updating one or more properties of a chained invoke operation.
     */
    public val chainedInvokeOptions: ChainedInvokeOptions? = builder.chainedInvokeOptions

    /**
     * Options for updating one or more properties of a context operation.
     */
    public val contextOptions: ContextOptions? = builder.contextOptions

    /**
     * The error state of an operation.
     */
    public val error: ErrorObject? = builder.error

    /**
     * The operation's unique identifier.
     */
    public val id: kotlin.String = requireNotNull(builder.id) { "A non-null value must be provided for id" }

    /**
     * The operation's friendly name.
     */
    public val name: kotlin.String? = builder.name

    /**
     * The operation's parent ID.
     */
    public val parentId: kotlin.String? = builder.parentId

    /**
     * The operation's payload.
     */
    public val payload: kotlin.String? = builder.payload

    /**
     * Options for updating one or more properties of a step operation.
     */
    public val stepOptions: StepOptions? = builder.stepOptions

    /**
     * The operation's sub-type.
     */
    public val subType: kotlin.String? = builder.subType

    /**
     * The operation's type.
     */
    public val type: OperationType = requireNotNull(builder.type) { "A non-null value must be provided for type" }

    /**
     * Options for updating one or more properties of a wait operation.
     */
    public val waitOptions: WaitOptions? = builder.waitOptions

    public companion object {
        /**
         * Allows `OperationUpdate { ... }` construction. It throws if the block leaves action, id
         * or type null.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): OperationUpdate = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("OperationUpdate(")
        append("action=$action,")
        append("callbackOptions=$callbackOptions,")
        append("chainedInvokeOptions=$chainedInvokeOptions,")
        append("contextOptions=$contextOptions,")
        append("error=$error,")
        append("id=$id,")
        append("name=$name,")
        append("parentId=$parentId,")
        // payload is masked in string output only. It still takes part in equals and hashCode, so
        // two updates that differ only in payload are unequal even though they print the same.
        append("payload=*** Sensitive Data Redacted ***,")
        append("stepOptions=$stepOptions,")
        append("subType=$subType,")
        append("type=$type,")
        append("waitOptions=$waitOptions")
        append(")")
    }

    /**
     * Must cover exactly the fields compared in equals to keep the equals/hashCode contract. Each
     * step multiplies by 31 and adds the next field's hash, with null counting as 0.
     */
    override fun hashCode(): kotlin.Int {
        var result = action.hashCode()
        result = 31 * result + (callbackOptions?.hashCode() ?: 0)
        result = 31 * result + (chainedInvokeOptions?.hashCode() ?: 0)
        result = 31 * result + (contextOptions?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + (id.hashCode())
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (parentId?.hashCode() ?: 0)
        result = 31 * result + (payload?.hashCode() ?: 0)
        result = 31 * result + (stepOptions?.hashCode() ?: 0)
        result = 31 * result + (subType?.hashCode() ?: 0)
        result = 31 * result + (type.hashCode())
        result = 31 * result + (waitOptions?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Compares runtime classes, so an object of any other class is never equal, even with
        // matching field values.
        if (other == null || this::class != other::class) return false

        other as OperationUpdate

        if (action != other.action) return false
        if (callbackOptions != other.callbackOptions) return false
        if (chainedInvokeOptions != other.chainedInvokeOptions) return false
        if (contextOptions != other.contextOptions) return false
        if (error != other.error) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (parentId != other.parentId) return false
        if (payload != other.payload) return false
        if (stepOptions != other.stepOptions) return false
        if (subType != other.subType) return false
        if (type != other.type) return false
        if (waitOptions != other.waitOptions) return false

        return true
    }

    /**
     * The builder starts from this instance's values, and the block overrides only what it sets.
     * build() checks the required fields again, so clearing action, id or type in the block
     * throws.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): OperationUpdate = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * An operation's action.
         */
        public var action: OperationAction? = null

        /**
         * Options for updating one or more properties of a callback operation.
         */
        public var callbackOptions: CallbackOptions? = null

        /**
         * Options for updating one or more properties of a chained invoke operation.
         */
        public var chainedInvokeOptions: ChainedInvokeOptions? = null

        /**
         * Options for updating one or more properties of a context operation.
         */
        public var contextOptions: ContextOptions? = null

        /**
         * The error state of an operation.
         */
        public var error: ErrorObject? = null

        /**
         * The operation's unique identifier.
         */
        public var id: kotlin.String? = null

        /**
         * The operation's friendly name.
         */
        public var name: kotlin.String? = null

        /**
         * The operation's parent ID.
         */
        public var parentId: kotlin.String? = null

        /**
         * The operation's payload.
         */
        public var payload: kotlin.String? = null

        /**
         * Options for updating one or more properties of a step operation.
         */
        public var stepOptions: StepOptions? = null

        /**
         * The operation's sub-type.
         */
        public var subType: kotlin.String? = null

        /**
         * The operation's type.
         */
        public var type: OperationType? = null

        /**
         * Options for updating one or more properties of a wait operation.
         */
        public var waitOptions: WaitOptions? = null

        // PublishedApi lets the public inline invoke and copy reach this internal constructor and
        // build() from callers' code.
        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: OperationUpdate) : this() {
            this.action = x.action
            this.callbackOptions = x.callbackOptions
            this.chainedInvokeOptions = x.chainedInvokeOptions
            this.contextOptions = x.contextOptions
            this.error = x.error
            this.id = x.id
            this.name = x.name
            this.parentId = x.parentId
            this.payload = x.payload
            this.stepOptions = x.stepOptions
            this.subType = x.subType
            this.type = x.type
            this.waitOptions = x.waitOptions
        }

        @PublishedApi
        internal fun build(): OperationUpdate = OperationUpdate(this)

        /**
         * construct an [aws.sdk.kotlin.services.lambda.model.CallbackOptions] inside the given [block]
         */
        public fun callbackOptions(block: CallbackOptions.Builder.() -> kotlin.Unit) {
            // Builds a new CallbackOptions from the block and replaces any earlier value outright.
            // It does not merge into an existing one. The nested DSL functions below behave the
            // same way.
            this.callbackOptions = CallbackOptions.invoke(block)
        }

        /**
         * construct an [aws.sdk.kotlin.services.lambda.model.ChainedInvokeOptions] inside the given [block]
         */
        public fun chainedInvokeOptions(block: ChainedInvokeOptions.Builder.() -> kotlin.Unit) {
            this.chainedInvokeOptions = ChainedInvokeOptions.invoke(block)
        }

        /**
         * construct an [aws.sdk.kotlin.services.lambda.model.ContextOptions] inside the given [block]
         */
        public fun contextOptions(block: ContextOptions.Builder.() -> kotlin.Unit) {
            this.contextOptions = ContextOptions.invoke(block)
        }

        /**
         * construct an [aws.sdk.kotlin.services.lambda.model.ErrorObject] inside the given [block]
         */
        public fun error(block: ErrorObject.Builder.() -> kotlin.Unit) {
            this.error = ErrorObject.invoke(block)
        }

        /**
         * construct an [aws.sdk.kotlin.services.lambda.model.StepOptions] inside the given [block]
         */
        public fun stepOptions(block: StepOptions.Builder.() -> kotlin.Unit) {
            this.stepOptions = StepOptions.invoke(block)
        }

        /**
         * construct an [aws.sdk.kotlin.services.lambda.model.WaitOptions] inside the given [block]
         */
        public fun waitOptions(block: WaitOptions.Builder.() -> kotlin.Unit) {
            this.waitOptions = WaitOptions.invoke(block)
        }

        // Fills the three required fields with placeholders so build() cannot throw on them.
        // Fields already set are left untouched, and the builder is returned for chaining.
        internal fun correctErrors(): Builder {
            if (action == null) {action = OperationAction.SdkUnknown("no value provided")}
            // Unlike action and type, id has no SdkUnknown variant, so an empty string is used as
            // its placeholder.
            if (id == null) {id = ""}
            if (type == null) {type = OperationType.SdkUnknown("no value provided")}
            return this
        }
    }
}
