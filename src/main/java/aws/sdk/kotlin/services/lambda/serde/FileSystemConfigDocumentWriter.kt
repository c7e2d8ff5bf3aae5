/*
 * Exposes serializeFileSystemConfigDocument as a function object, which
 * CreateFunctionFileSystemConfigsWriter hands to asSdkSerializable for each list element.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.FileSystemConfig
import aws.smithy.kotlin.runtime.serde.Serializer

internal object FileSystemConfigDocumentWriter : (Serializer, FileSystemConfig) -> Unit {
    override fun invoke(serializer: Serializer, config: FileSystemConfig) {
        serializeFileSystemConfigDocument(serializer, config)
    }
}
