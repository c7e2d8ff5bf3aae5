// Stand-in for the smithy-kotlin runtime: the context an operation runs in (nothing here reads it).
package aws.smithy.kotlin.runtime.operation

public class ExecutionContext
