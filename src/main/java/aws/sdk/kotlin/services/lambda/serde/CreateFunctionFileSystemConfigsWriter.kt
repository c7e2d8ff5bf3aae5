/*
 * Serializes a request's file system configs as a list, writing each element as a nested document
 * through FileSystemConfigDocumentWriter.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.CreateFunctionRequest
import aws.smithy.kotlin.runtime.serde.ListSerializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable

internal class CreateFunctionFileSystemConfigsWriter(private val input: CreateFunctionRequest) : (ListSerializer) -> Unit {
    override fun invoke(listField: ListSerializer) {
        // The !! throws if fileSystemConfigs is null, so callers must check it first; an empty
        // list adds no elements.
        for (el0 in input.fileSystemConfigs!!) {
            listField.serializeSdkSerializable(el0.asSdkSerializable(FileSystemConfigDocumentWriter))
        }
    }
}
