package aws.sdk.kotlin.services.lambda.paginators

import aws.sdk.kotlin.services.lambda.model.AliasConfiguration
import aws.sdk.kotlin.services.lambda.model.CapacityProvider
import aws.sdk.kotlin.services.lambda.model.CodeSigningConfig
import aws.sdk.kotlin.services.lambda.model.Execution
import aws.sdk.kotlin.services.lambda.model.ListAliasesResponse
import aws.sdk.kotlin.services.lambda.model.ListCapacityProvidersResponse
import aws.sdk.kotlin.services.lambda.model.ListCodeSigningConfigsResponse
import aws.sdk.kotlin.services.lambda.model.ListDurableExecutionsByFunctionResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

/**
 * Transforms a flow of [ListAliasesResponse] pages into a flow of [AliasConfiguration],
 * emitting every item contained by each page.
 */
public fun Flow<ListAliasesResponse>.aliases(): Flow<AliasConfiguration> =
    transform { response ->
        response.aliases?.forEach {
            // A page whose aliases list is null or empty emits nothing, and the flow goes on to
            // the next page. Items keep their page order.
            emit(it)
        }
    }

/**
 * Transforms a flow of [ListCapacityProvidersResponse] pages into a flow of [CapacityProvider],
 * emitting every item contained by each page.
 */
public fun Flow<ListCapacityProvidersResponse>.capacityProviders(): Flow<CapacityProvider> =
    transform { response ->
        response.capacityProviders?.forEach {
            // A null or empty capacityProviders list yields nothing for that page without ending
            // the flow.
            emit(it)
        }
    }

/**
 * Transforms a flow of [ListCodeSigningConfigsResponse] pages into a flow of [CodeSigningConfig],
 * emitting every item contained by each page.
 */
public fun Flow<ListCodeSigningConfigsResponse>.codeSigningConfigs(): Flow<CodeSigningConfig> =
    transform { response ->
        response.codeSigningConfigs?.forEach {
            // Pages without codeSigningConfigs are skipped, and later pages are still collected.
            emit(it)
        }
    }

/**
 * Transforms a flow of [ListDurableExecutionsByFunctionResponse] pages into a flow of [Execution],
 * emitting every item contained by each page.
 */
public fun Flow<ListDurableExecutionsByFunctionResponse>.durableExecutions(): Flow<Execution> =
    transform { response ->
        response.durableExecutions?.forEach {
            // A null durableExecutions list adds no items, and the remaining pages still follow.
            emit(it)
        }
    }
