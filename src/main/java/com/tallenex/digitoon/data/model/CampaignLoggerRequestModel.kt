package com.tallenex.digitoon.data.model

/**
 * Body of the campaign-log call (APIs.campaignLogger). No caller fills it yet, so it sends an
 * empty JSON object.
 */
class CampaignLoggerRequestModel
