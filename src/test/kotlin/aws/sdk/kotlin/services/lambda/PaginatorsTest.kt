/*
 * Feeds fixed JSON pages through each list deserializer and its matching item paginator, then
 * checks that the items come out in page order. Each middle page is empty in a different way: an
 * empty list, a missing list or an empty object. The later page's items must still appear. The
 * items helper drives every test: pages become a flow of parsed responses, the paginator flattens
 * that flow, and the result is collected.
 */
package aws.sdk.kotlin.services.lambda

import aws.sdk.kotlin.services.lambda.paginators.aliases
import aws.sdk.kotlin.services.lambda.paginators.capacityProviders
import aws.sdk.kotlin.services.lambda.paginators.codeSigningConfigs
import aws.sdk.kotlin.services.lambda.paginators.durableExecutions
import aws.sdk.kotlin.services.lambda.serde.ListAliasesOperationDeserializer
import aws.sdk.kotlin.services.lambda.serde.ListCapacityProvidersOperationDeserializer
import aws.sdk.kotlin.services.lambda.serde.ListCodeSigningConfigsOperationDeserializer
import aws.sdk.kotlin.services.lambda.serde.ListDurableExecutionsByFunctionOperationDeserializer
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals

/** Each paginator reads pages as the list deserializers give them, going on past an empty page. */
class PaginatorsTest {
    /**
     * runBlocking collects the whole flow. Pages are parsed as the flattened flow pulls them, and
     * the fixed page list, not NextMarker, decides where the flow ends.
     */
    private fun <T, R> items(pages: List<String>, read: (String) -> T, flatten: (kotlinx.coroutines.flow.Flow<T>) -> kotlinx.coroutines.flow.Flow<R>): List<R> =
        runBlocking { flatten(pages.asFlow().map(read)).toList() }

    @Test
    fun aliasesFromEveryPage() {
        val names = items(
            listOf("""{"Aliases":[{"Name":"a"},{"Name":"b"}],"NextMarker":"m"}""", """{"Aliases":[],"NextMarker":"n"}""", """{"Aliases":[{"Name":"c"}]}"""),
            { ListAliasesOperationDeserializer().read(200, it) }, { it.aliases() },
        ).map { it.name }
        // Two names come from the first page and one from the third; the empty Aliases list adds
        // none.
        assertEquals(listOf("a", "b", "c"), names)
    }

    @Test
    fun codeSigningConfigsFromEveryPage() {
        val arns = items(
            listOf("""{"CodeSigningConfigs":[{"CodeSigningConfigArn":"arn:1"}],"NextMarker":"m"}""", """{"NextMarker":"n"}""", """{"CodeSigningConfigs":[{"CodeSigningConfigArn":"arn:2"}]}"""),
            { ListCodeSigningConfigsOperationDeserializer().read(200, it) }, { it.codeSigningConfigs() },
        ).map { it.codeSigningConfigArn }
        // The middle page has no CodeSigningConfigs key at all and adds nothing.
        assertEquals(listOf("arn:1", "arn:2"), arns)
    }

    @Test
    fun capacityProvidersFromEveryPage() {
        val arns = items(
            listOf("""{"CapacityProviders":[{"CapacityProviderArn":"arn:1"}],"NextMarker":"m"}""", """{"CapacityProviders":[]}""", """{"CapacityProviders":[{"CapacityProviderArn":"arn:2"}]}"""),
            { ListCapacityProvidersOperationDeserializer().read(200, it) }, { it.capacityProviders() },
        ).map { it.capacityProviderArn }
        // The middle page has an empty list and no NextMarker, yet the third page is still read
        // because the pages are fixed.
        assertEquals(listOf("arn:1", "arn:2"), arns)
    }

    @Test
    fun durableExecutionsFromEveryPage() {
        val arns = items(
            listOf("""{"DurableExecutions":[{"DurableExecutionArn":"arn:1"}],"NextMarker":"m"}""", """{}""", """{"DurableExecutions":[{"DurableExecutionArn":"arn:2"}]}"""),
            { ListDurableExecutionsByFunctionOperationDeserializer().read(200, it) }, { it.durableExecutions() },
        ).map { it.durableExecutionArn }
        // The middle page is an empty object with neither a list nor a marker.
        assertEquals(listOf("arn:1", "arn:2"), arns)
    }
}
