package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.ServiceException

/**
 * The base of every exception the service's error responses turn into.
 */
public open class LambdaException : ServiceException {
    public constructor() : super()

    public constructor(message: String?) : super(message)

    public constructor(message: String?, cause: Throwable?) : super(message, cause)
}
