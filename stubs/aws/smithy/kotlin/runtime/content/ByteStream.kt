// Stand-in for the smithy-kotlin runtime: a body of bytes (the code here only names the type).
package aws.smithy.kotlin.runtime.content

public abstract class ByteStream
